/*
 * Checks that choices made in SettingActivity are stored and reach the running alarm, and that the
 * PIN switch follows the stored PIN. Each settings screen is opened from the main screen's
 * settings icon.
 */
package com.garvirio.donttouchmycellphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

public class SettingsTest extends AppTest {

    static SettingActivity openSettings(MainActivity main) {
        tap(main, R.id.setting);
        return next(SettingActivity.class);
    }

    @Test
    public void vibrationAndTonePickedInSettingsReachTheAlarm() throws Exception {
        MainActivity main = launch();
        SettingActivity settings = openSettings(main);
        // Vibration starts on. Each tap on rel_1 flips the stored flag and the swiitch drawable.
        assertEquals(R.drawable.switch_on, background(settings.findViewById(R.id.swiitch)));
        tap(settings, R.id.rel_1);
        assertFalse(MyPreference.getInstance(settings).get_vib("vib"));
        assertEquals(R.drawable.switch_off, background(settings.findViewById(R.id.swiitch)));
        tap(settings, R.id.rel_1);
        assertEquals(R.drawable.switch_on, background(settings.findViewById(R.id.swiitch)));
        // A third tap leaves vibration off, then back closes the screen.
        tap(settings, R.id.rel_1, R.id.back);
        assertTrue(settings.isFinishing());

        settings = openSettings(main);
        // The reopened screen reads the stored flag, so it shows off.
        assertEquals(R.drawable.switch_off, background(settings.findViewById(R.id.swiitch)));
        tap(settings, R.id.rel_2);
        assertEquals(View.VISIBLE, SettingActivity.rel_ringtone.getVisibility());
        GridView grid = settings.findViewById(R.id.gridview);
        // The tone grid lists eight tones; position 4, counted from 0, is Tone5.
        assertEquals(8, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(4, null, grid);
        assertEquals("Tone5", ((TextView) row.findViewById(R.id.tone)).getText().toString());
        // Picking a tone sets the title and hides the tone panel.
        grid.performItemClick(row, 4, 4);
        assertEquals("Tone5", SettingActivity.Ringtone_title.getText().toString());
        assertEquals(View.GONE, SettingActivity.rel_ringtone.getVisibility());

        tap(main, R.id.start_buttone);
        Bakend_Service service = startedService().get();
        // Five readings of gravity alone come before the jump of magnitude about 71.4 that sets
        // off the alarm.
        for (int i = 0; i < 5; i++) {
            reading(0, 0, 9.81f);
        }
        reading(50, 50, 9.81f);
        assertTrue(service.mediaPlayer.isPlaying());
        // The alarm plays the picked Tone5 as sound_5, and with vibration off the vibrator stays
        // idle.
        assertEquals(DataSource.toDataSource("android.resource://" + PACKAGE + "/" + R.raw.sound_5),
                shadowOf(service.mediaPlayer).getDataSource());
        assertFalse(shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void pinSwitchShowsOnlyWithAStoredPin() {
        MainActivity main = launch();
        openSettings(main);
        // With no PIN stored, the row offers pin_next instead of the switch, and the lock flag is
        // 0.
        assertEquals(View.VISIBLE, SettingActivity.pin_next.getVisibility());
        assertEquals(View.GONE, SettingActivity.pin_switch.getVisibility());
        assertEquals(0, ApplicationActivity.GetOn_Off());

        ApplicationActivity.PutPassword("1234");
        ApplicationActivity.Put_Pin_Switch("ON");
        SettingActivity settings = openSettings(main);
        assertEquals(View.GONE, SettingActivity.pin_next.getVisibility());
        assertEquals(View.VISIBLE, SettingActivity.pin_switch.getVisibility());
        assertEquals(R.drawable.switch_on, background(SettingActivity.pin_switch));

        // Each switch tap flips Pin_Switch and the lock flag together: OFF goes with 0, ON with 1.
        tap(settings, R.id.pin_switch);
        assertEquals("OFF", ApplicationActivity.Get_Pin_Switch());
        assertEquals(0, ApplicationActivity.GetOn_Off());
        assertEquals(R.drawable.switch_off, background(SettingActivity.pin_switch));
        tap(settings, R.id.pin_switch);
        assertEquals("ON", ApplicationActivity.Get_Pin_Switch());
        assertEquals(1, ApplicationActivity.GetOn_Off());
        assertEquals(R.drawable.switch_on, background(SettingActivity.pin_switch));
    }
}
