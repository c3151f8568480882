/*
 * Runs an alarm as a foreground service: onCreate prepares the chosen tone and subscribes to the
 * accelerometer, and onStartCommand fetches the vibrator and posts the ongoing notification.
 * onSensorChanged compares each reading with the previous one and raises the alarm when the
 * movement is large enough. Once the alarm goes off, the tone loops and vibration repeats until
 * onDestroy stops and releases the player, unregisters the listener and cancels vibration.
 * IS_SERVICE_RUNNING and check_ser are static flags that MainActivity writes.
 */
package com.garvirio.donttouchmycellphone;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.util.Log;

public class Bakend_Service extends Service implements SensorEventListener {
    public static boolean IS_SERVICE_RUNNING = false;
    MediaPlayer mediaPlayer;
    /**
     * Set once vibration starts, so later shakes do not restart the repeating pattern; onDestroy
     * clears it.
     */
    boolean check_vib = false;
    private Sensor mysensor;
    //variables for shake sensor
    private SensorManager sensorManager;
    /**
     * The scaled speed from onSensorChanged must exceed this value, so a speed of exactly 100 does
     * not trigger the alarm.
     */
    private static final int SHAKE_THRESHOLD = 100;
    public static boolean check_ser = false;
    /**
     * Counts every sensor callback; onCreate and onStartCommand reset it, so each start command
     * skips the first three readings again.
     */
    int counter = 0;
    int lastShownNotificationId = 1;

    /**
     * Time in millis of the last reading that was evaluated. Because it starts at 0, the first
     * evaluated reading is divided by the full epoch time and gives a speed near zero, so that
     * reading only seeds last_x, last_y and last_z.
     */
    private long lastUpdate = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        counter = 0;
        myPreference = MyPreference.getInstance(this);
        System.out.println(".get_tone(==============>>>>>>>>>>>>>>" + myPreference.get_tone("tone"));
        // The stored tone index must be 0 to 9, the range of tones. The player is created only
        // here, so a new tone takes effect only after the service is recreated.
        mediaPlayer = MediaPlayer.create(this, tones[myPreference.get_tone("tone")]);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mysensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_UI sets how often callbacks arrive; onSensorChanged further limits
        // evaluation to readings more than 100 ms apart.
        sensorManager.registerListener(this, mysensor, SensorManager.SENSOR_DELAY_UI);
    }


    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        counter = 0;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        startInForeground();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return START_STICKY;
    }


    /**
     * Vibration pattern of 0 ms wait, 500 ms on and 500 ms off; vibrate(pattern, 0) repeats it
     * from index 0 until cancel().
     */
    long[] pattern = {0, 500, 500};


    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInForeground() {
        String NOTIFICATION_CHANNEL_ID = "2";
        Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.buzzer_icon)
                .setContentTitle("Protection Activated")
                .setContentText("Tap to stop the service")
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0))
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is registered before startForeground posts the notification built for
            // the same channel id "2".
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Phone Protected", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("descp");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(Consta.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.stop();
        speed = 0;
        sensorManager.unregisterListener(this);
        mediaPlayer.release();
        mediaPlayer = null;
        lastUpdate = 0;
        speed = 0;
        vibrator.cancel();
        check_vib = false;
        stopForeground(true);
        stopSelf();
        Log.d("sssss", "Service stoped");
    }

    float last_x, last_y, last_z;
    MyPreference myPreference;
    Vibrator vibrator;
    int[] tones = {R.raw.sound_3, R.raw.sound_2, R.raw.sound_1, R.raw.sound_4, R.raw.sound_5,
            R.raw.sound_6, R.raw.sound_7, R.raw.sound_8, R.raw.sound_9, R.raw.sound_10};
    float speed;
    int volume_counter = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // the first few readings are ignored
        if (counter >= 3) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Every third counted reading forces the music stream to its maximum volume, so
            // turning the volume down does not silence the alarm. With volume_counter starting at
            // 0, the first forced reset happens on the fourth counted reading, and then on the
            // seventh, tenth and so on.
            if (volume_counter >= 3) {
                AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                volume_counter = 0;
            }
            volume_counter++;
            Log.d("aaa", String.valueOf(x));
            long curTime = System.currentTimeMillis();
            if ((curTime - lastUpdate) > 100) {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;
                // The change in the summed axes per millisecond, times 10000. For example, a
                // change of 1.5 over 150 ms gives 1.5 / 150 * 10000 = 100, which does not trigger,
                // while a change of 3 over 150 ms gives 200, which does.
                speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;
                Log.d("nnnkkll", String.valueOf(speed));
                if (speed > SHAKE_THRESHOLD) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // Looping keeps the tone playing until onDestroy stops the player.
                        mediaPlayer.setLooping(true);
                    }
                    if (myPreference.get_vib("vib")) {
                        if (!check_vib) {
                            vibrator.vibrate(pattern, 0);
                            check_vib = true;
                        }
                    }
                    speed = 0;
                }
                // Stored on every evaluated reading, whether or not it triggered, so the next
                // comparison uses the latest values.
                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
        counter = counter + 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
