/*
 * Main screen that switches the shake alarm service on and off and also shows ads and a rating
 * prompt. The static Start_On_Off string holds the toggle state, and the static service Intent,
 * created when switching on, is reused later to stop the service. Switching off goes through
 * SecurityActivity when ApplicationActivity.GetOn_Off() returns 1 and a non-empty password is set;
 * otherwise the service stops at once. PasswordCheckRunnable stops the service when the characters
 * collected in arrayList match the stored password.
 */
package com.garvirio.donttouchmycellphone;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    ImageView ad, setting;
    Handler handler;
    Runnable runnable;
    ArrayList<String> arrayList;
    MyPreference myPreference;
    /**
     * Static, so the button and text state outlive this activity instance.
     */
    public static TextView txt_had, txt_below, start_buttone;
    public static Intent service;
    /**
     * Only "OFF" and "ON" are used; with any other value, a button press does nothing.
     */
    public static String Start_On_Off = "OFF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called before the views are bound; it shows an interstitial ad loaded earlier, if there
        // is one, and requests the next one.
        ShowAds();
        ad = findViewById(R.id.ad);
        setting = findViewById(R.id.setting);
        txt_had = findViewById(R.id.txt_had);
        txt_below = findViewById(R.id.txt_below);
        handler = new Handler();

        runnable = new PasswordCheckRunnable();
        myPreference = MyPreference.getInstance(this);
        start_buttone = findViewById(R.id.start_buttone);


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
            }
        });
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url1 = "https://play.google.com/store/apps/details?id=com.galleryforiphone.photos";
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i1.setData(Uri.parse(url1));
                startActivity(i1);
            }
        });
        txt_had.setTextColor(Color.GREEN);
        start_buttone.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                System.out.println("ApplicationActivity.GetOn_Off()=======>>>>>>>>>>>>>" + ApplicationActivity.GetOn_Off());
                if (Start_On_Off.equals("OFF")) {
                    txt_below.setText("Activated");
                    txt_below.setTextColor(Color.RED);
                    Start_On_Off = "ON";
                    // Kept in the static field because the stop branches below reuse this same
                    // Intent.
                    service = new Intent(getApplicationContext(), Bakend_Service.class);
                    service.setAction(Consta.ACTION.STARTFOREGROUND_ACTION);
                    // PasswordCheckRunnable reads this flag to decide whether a stop is needed.
                    Bakend_Service.IS_SERVICE_RUNNING = true;
                    startService(service);
                    start_buttone.setBackgroundResource(R.drawable.off);
                } else if (Start_On_Off.equals("ON")) {

                    // When GetOn_Off() returns 1 and a password is set, the service keeps running
                    // here and SecurityActivity handles the stop. With an empty password, or any
                    // other GetOn_Off() value, the service is stopped directly.
                    if (ApplicationActivity.GetOn_Off() == 1) {
                        if (!ApplicationActivity.GetPassword().equals("")) {
                            Intent dialogIntent = new Intent(getApplicationContext(), SecurityActivity.class);
                            startActivity(dialogIntent);
                        } else {
                            start_buttone.setBackgroundResource(R.color.blue);
                            Start_On_Off = "OFF";
                            txt_below.setText("Not Activate");
                            service.setAction(Consta.ACTION.STOPFOREGROUND_ACTION);
                            Bakend_Service.IS_SERVICE_RUNNING = false;
                            stopService(service);
                            start_buttone.setBackgroundResource(R.drawable.on);
                        }
                    } else {
                        start_buttone.setBackgroundResource(R.color.blue);
                        Start_On_Off = "OFF";
                        txt_below.setText("Not Activate");
                        service.setAction(Consta.ACTION.STOPFOREGROUND_ACTION);
                        Bakend_Service.IS_SERVICE_RUNNING = false;
                        stopService(service);
                        start_buttone.setBackgroundResource(R.drawable.on);
                    }

                }
            }
        });

    }

    /**
     * Asks the AdManager singleton to create the next interstitial, so a later ShowAds call can
     * find it loaded.
     */
    public void Preload() {
        AdManager adManager = AdManager.getInstance();
        adManager.createAd(getApplicationContext());
    }

    public void ShowAds() {
        AdManager adManager = AdManager.getInstance();
        InterstitialAd ad = adManager.getAd();

        // An ad that is missing or not yet loaded is skipped without waiting; Preload still runs
        // in either case.
        if (ad != null) {
            if (ad.isLoaded()) {
                ad.show();
            }
        }
        Preload();

    }


    @Override
    public void onBackPressed() {
        RateMe();
    }

    private void RateMe() {
        try {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.rate_dialog_title)
                    .setMessage(R.string.rate_dialog_message)
                    .setPositiveButton(R.string.rate_dialog_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Opens this app's own store page, built from getPackageName().
                                // Any exception, such as there being no app to open the link, is
                                // swallowed and the dialog stays open.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName()));
                                startActivity(intent);
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    })
                    .setNegativeButton(R.string.rate_dialog_no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the user to the home screen and finishes this activity;
                            // nothing here stops the service, so a running service keeps running.
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(startMain);
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Joins the entered characters in order and compares them with the stored password. On a match
     * it stops the service if IS_SERVICE_RUNNING is set and clears check_ser; on a mismatch it
     * starts a new empty list.
     */
    class PasswordCheckRunnable implements Runnable {
        @Override
        public void run() {
            // Removes any pending posts of this runnable, so each post leads to a single check.
            handler.removeCallbacks(runnable);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                builder.append(arrayList.get(i));
            }
            String getpass = myPreference.get_pass("pass");
            if (getpass.equals(builder.toString())) {
                if (Bakend_Service.IS_SERVICE_RUNNING) {
                    service.setAction(Consta.ACTION.STOPFOREGROUND_ACTION);
                    Bakend_Service.IS_SERVICE_RUNNING = false;
                    stopService(service);
                }
                Bakend_Service.check_ser = false;
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_up);
                animation.reset();
            } else {
                // A wrong entry discards all the collected characters, so the next attempt starts
                // from empty.
                arrayList = new ArrayList<>();
            }
        }
    }

}
