package com.garvirio.donttouchmycellphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts the app as Android does and drives it as a user would; resets what the app keeps in static fields. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Must match the package whose launcher intent launch() asks for; the tests also build
     * resource and store URIs from it.
     */
    static final String PACKAGE = "com.garvirio.donttouchmycellphone";

    @Before
    public void resetApp() throws Exception {
        // Protection off and no service running are the state every test expects at start.
        MainActivity.Start_On_Off = "OFF";
        Bakend_Service.IS_SERVICE_RUNNING = false;
        clear(MyPreference.class, "myPreference");
        clear(AdManager.class, "adManager");
        // a device's decoder reads the raw tones; Robolectric's MediaPlayer needs to be told they play
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Nulls a private static field so the next getInstance builds the singleton anew. A renamed
     * field makes getDeclaredField throw NoSuchFieldException.
     */
    static void clear(Class<?> type, String singleton) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity launch() {
        // Goes through the launcher intent, as the home screen does, so the manifest's launcher
        // entry is what gets exercised.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Opens the activity that the app last asked for, with the intent it built. */
    static <T extends Activity> T next(Class<T> type) {
        // Each call takes one intent off the started-activity queue.
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Runs the service that the app last started, with the intent it built. */
    static ServiceController<Bakend_Service> startedService() {
        // Taking the intent off the queue here means a test can't read it again afterwards.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // the phone's accelerometer
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The sensor is added before create() and startCommand, so the service finds an
        // accelerometer when it registers. startCommand(0, 1) passes no flags and start id 1.
        return Robolectric.buildService(Bakend_Service.class, started).create().startCommand(0, 1);
    }

    /** Sends one accelerometer reading to the app's listeners, 150 ms after the last (the service reads the wall clock). */
    static void reading(float x, float y, float z) throws InterruptedException {
        // Real sleep, so each reading costs 150 ms of test time.
        Thread.sleep(150);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
    }

    /** The drawable resource a view's background was made from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Clicks in the order given; an id missing from the layout makes findViewById return null and
     * the click throw.
     */
    static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }
}
