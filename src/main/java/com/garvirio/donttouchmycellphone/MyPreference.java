/*
 * Keeps one app-wide SharedPreferences file behind a lazily created singleton, with typed read and
 * write helpers for tone, vibration and password keys. getInstance must run before any helper, and
 * it keeps only the application context, so the single instance does not hold on to an activity.
 */
package com.garvirio.donttouchmycellphone;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    private static MyPreference myPreference;
    private SharedPreferences preferences;

    private MyPreference(Context context) {
        preferences = context.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
    }

    public static MyPreference getInstance(Context context) {
        if (myPreference == null) {
            // The application context lives as long as the process, like this static instance.
            myPreference = new MyPreference(context.getApplicationContext());
        }
        return myPreference;
    }

    //-----------------------------tone-----------------------------------------
    public void save_tone(String key, int tone) {
        preferences.edit().putInt(key, tone).commit();
    }

    public int get_tone(String key) {
        // A key that was never saved reads as tone 0.
        return preferences.getInt(key, 0);
    }

    //-----------------------------vibrate--------------------------------------
    public void set_vib(String key, boolean vib) {
        preferences.edit().putBoolean(key, vib).commit();
    }

    public boolean get_vib(String key) {
        // Vibration counts as on until a false value is saved.
        return preferences.getBoolean(key, true);
    }

    //-----------------------------password-------------------------------------
    public String get_pass(String key) {
        // A missing password reads as an empty string.
        return preferences.getString(key, "");
    }
}
