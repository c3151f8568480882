/*
 * Drives the main screen as a user would and checks the backend service, the alarm and the store
 * and rate intents it leads to. Robolectric only records started and stopped services and
 * activities, so tests read them back from the shadows. A started service runs only once
 * startedService builds it.
 */
package com.garvirio.donttouchmycellphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MainScreenTest extends AppTest {

    @Test
    public void startButtonTurnsProtectionOnAndOff() {
        MainActivity main = launch();

        // The first tap turns protection on: the lower label reads Activated and the button takes
        // the off drawable, offering to stop.
        tap(main, R.id.start_buttone);
        assertEquals("Activated", MainActivity.txt_below.getText().toString());
        // The start is only recorded; no service is created here, so only its component and
        // foreground action are checked.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(Bakend_Service.class.getName(), started.getComponent().getClassName());
        assertEquals(Consta.ACTION.STARTFOREGROUND_ACTION, started.getAction());
        assertEquals(R.drawable.off, background(MainActivity.start_buttone));

        // With no PIN lock, the second tap stops the service directly and clears
        // IS_SERVICE_RUNNING.
        tap(main, R.id.start_buttone);
        assertEquals("Not Activate", MainActivity.txt_below.getText().toString());
        assertEquals(Bakend_Service.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(Bakend_Service.IS_SERVICE_RUNNING);
        assertEquals(R.drawable.on, background(MainActivity.start_buttone));
    }

    @Test
    public void withThePinLockOnTheStopButtonAsksForThePin() {
        // A stored PIN plus the lock flag set to 1 make stopping depend on the PIN.
        ApplicationActivity.PutPassword("1234");
        ApplicationActivity.PutOn_Off(1);
        MainActivity main = launch();

        // This starts protection, then tries to stop it. The stop goes to SecurityActivity
        // instead, so no service stop is recorded and Start_On_Off stays ON.
        tap(main, R.id.start_buttone, R.id.start_buttone);

        assertEquals(SecurityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main.getApplication()).getNextStoppedService());
        assertEquals("ON", MainActivity.Start_On_Off);
    }

    @Test
    public void shakeSoundsTheAlarmUntilProtectionStops() throws Exception {
        MainActivity main = launch();
        tap(main, R.id.start_buttone);
        // startedService adds an accelerometer before building the recorded service, so the
        // service has a sensor to listen to, then runs its create and start command.
        ServiceController<Bakend_Service> controller = startedService();
        Bakend_Service service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Protection Activated", shadowOf(notification).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).hasListener(service));

        // the phone stands still, propped up on a stand: nothing sounds
        for (int i = 0; i < 6; i++) {
            // Each reading has magnitude sqrt(8.5² + 4.9²) ≈ 9.81, gravity alone, so nothing may
            // sound; reading() spaces them 150 ms apart.
            reading(0, 8.5f, 4.9f);
        }
        MediaPlayer player = service.mediaPlayer;
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(player.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Before any alarm the music stream is below its maximum, so the later check shows that
        // the alarm raised it.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // A reading of magnitude sqrt(50² + 50² + 9.81²) ≈ 71.4 is the sudden jump that sets the
        // alarm off.
        reading(50, 50, 9.81f);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.sound_3),
                shadowOf(player).getDataSource());
        assertArrayEquals(service.pattern, shadowOf(vibrator).getPattern());
        // Repeat index 0 makes the vibration pattern start over from its beginning until it is
        // cancelled.
        assertEquals(0, shadowOf(vibrator).getRepeat());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(main, R.id.start_buttone);
        assertEquals(Bakend_Service.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Stopping is only recorded, so destroy() runs the service's teardown, which ends the
        // player, cancels vibration and removes the sensor listener.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(vibrator).isCancelled());
        assertFalse(shadowOf(sensors).hasListener(service));
    }

    @Test
    public void promoIconOpensTheStorePage() {
        MainActivity main = launch();

        // The promo icon opens, by ACTION_VIEW, the store page of a different package than this
        // app's own.
        tap(main, R.id.ad);

        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galleryforiphone.photos", view.getDataString());
    }

    @Test
    public void backShowsTheRateDialog() {
        MainActivity main = launch();
        // Back on the main screen does not leave at once; it shows the rate dialog first.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rate_dialog_title),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.rate_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands button clicks to its listener through the main looper, so the looper is
        // idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, rate.getDataString());

        // A fresh launch in the same test gets a new dialog. Declining it sends the user to the
        // home screen and finishes the activity.
        MainActivity again = launch();
        again.onBackPressed();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rate_dialog_no), second.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(again.isFinishing());
    }
}
