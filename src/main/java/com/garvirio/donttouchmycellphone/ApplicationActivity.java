/*
 * Opens one private preferences store when the process starts and keeps it, with a single editor,
 * in static fields. Static put/get pairs then read and write four settings: a string under key
 * level_no, an int on/off flag, and vibrate and pin-switch strings. Every accessor dereferences
 * those fields, so none may run before onCreate.
 */
package com.garvirio.donttouchmycellphone;

import android.app.Application;
import android.content.SharedPreferences;

public class ApplicationActivity extends Application
{
    static SharedPreferences preferences;
    /**
     * Shared by every setter; each commits right after its put, so no edit stays pending.
     */
    static SharedPreferences.Editor prefEditor;
    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
        prefEditor = preferences.edit();
        TypefaceUtil.setDefaultFont(getApplicationContext(),"SERIF","Poppins-Medium.otf");
    }
    //---------------------------password-----------------------------------------
    public static void PutPassword(String Password) {
        prefEditor.putString("level_no", Password);
        // commit writes to disk synchronously on the calling thread.
        prefEditor.commit();
    }

    public static String GetPassword() {
        // Returns the empty string when nothing is stored yet.
        return preferences.getString("level_no", "");
    }
    //-----------------------------------------------------------------------------
    //------------------------------on/off-----------------------------------------
    public static void PutOn_Off(int On_OFF) {
        prefEditor.putInt("on_off", On_OFF);
        prefEditor.commit();
    }
    public static int GetOn_Off() {
        return preferences.getInt("on_off", 0);
    }
    //-----------------------------------------------------------------------------
    //-----------------------------Vibrate -----------------------------------------
    public static void PutVibrate(String Vibrate) {
        prefEditor.putString("Vibrate", Vibrate);
        prefEditor.commit();
    }

    public static String GetVibrate() {
        // Vibrate defaults to ON, while Pin_Switch below defaults to OFF.
        return preferences.getString("Vibrate", "ON");
    }
    //-----------------------------------------------------------------------------
    //-----------------------------Pin_Switch -----------------------------------------
    public static void Put_Pin_Switch(String Pin_Switch) {
        prefEditor.putString("Pin_Switch", Pin_Switch);
        prefEditor.commit();
    }

    public static String Get_Pin_Switch() {
        return preferences.getString("Pin_Switch", "OFF");
    }
    //-----------------------------------------------------------------------------
}
