/*
 * Runs the settings screen, where the user turns vibration on or off, picks a ringtone from a
 * grid, turns the PIN lock on or off and opens the PIN screen. An interstitial ad is shown first,
 * if one is ready. Settings live in two places: the static getters and putters of
 * ApplicationActivity, which hold the PIN switch text and a numeric on/off flag, and the
 * MyPreference instance, which holds vibration and tone. Each control writes its new value at once
 * and changes its switch picture to match.
 */
package com.garvirio.donttouchmycellphone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends AppCompatActivity {

    /**
     * Public static, so they are reachable without an instance of this activity; each onCreate
     * assigns them again to the new views.
     */
    public static TextView Ringtone_title;
    public static RelativeLayout rel_ringtone;
    public static ImageView pin_switch, pin_next;
    public static String switch_on_off = "";
    public static RecyclerView mRvTools;
    /**
     * A grid position is also an index into this array, so position 2 saves tone 2 and shows
     * "Tone3" as the title.
     */
    String RingTones[] = {"Tone1", "Tone2", "Tone3", "Tone4", "Tone5", "Tone6", "Tone7", "Tone8"};
    ImageView swiitch, back;
    MyPreference myPreference;
    RelativeLayout rel_2, rel_1, rel_3, rel_4;
    RingtoneAdapter ringtoneAdapter;
    GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Called before any view is found; it shows only an ad loaded earlier, then starts loading
        // the next.
        ShowAds();

        mRvTools = findViewById(R.id.rvConstraintTools);
        pin_switch = findViewById(R.id.pin_switch);
        pin_next = findViewById(R.id.pin_next);
        Ringtone_title = findViewById(R.id.Ringtone_title);
        myPreference = MyPreference.getInstance(this);
        gridview = findViewById(R.id.gridview);

        System.out.println("ApplicationActivity.GetOn_Off()======>>>>>>>>>>>" + ApplicationActivity.GetOn_Off());


        ringtoneAdapter = new RingtoneAdapter(this, RingTones);
        // With no password stored, the PIN lock cannot be on: the text is forced to "OFF", the
        // flag to 0, and the pin_next arrow replaces the switch.
        if (ApplicationActivity.GetPassword().equals("")) {
            ApplicationActivity.Put_Pin_Switch("OFF");
            pin_switch.setVisibility(View.GONE);
            pin_next.setVisibility(View.VISIBLE);
            ApplicationActivity.PutOn_Off(0);
        } else {
            // A stored password sets the flag to 1 and shows the switch; its picture is set from
            // the stored text further down.
            ApplicationActivity.PutOn_Off(1);
            pin_next.setVisibility(View.GONE);
            pin_switch.setVisibility(View.VISIBLE);
        }

        pin_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "ON" counts as on, so any other value, including one never
                // set, flips to "ON". The text and the numeric flag are always written together.
                if (ApplicationActivity.Get_Pin_Switch().equals("ON")) {
                    ApplicationActivity.Put_Pin_Switch("OFF");
                    pin_switch.setBackgroundResource(R.drawable.switch_off);
                    ApplicationActivity.PutOn_Off(0);
                } else {
                    pin_switch.setBackgroundResource(R.drawable.switch_on);
                    ApplicationActivity.Put_Pin_Switch("ON");
                    ApplicationActivity.PutOn_Off(1);
                }

            }
        });


        rel_ringtone = findViewById(R.id.rel_ringtone);
        swiitch = findViewById(R.id.swiitch);
        back = findViewById(R.id.back);
        rel_1 = findViewById(R.id.rel_1);
        rel_2 = findViewById(R.id.rel_2);
        rel_3 = findViewById(R.id.rel_3);
        rel_4 = findViewById(R.id.rel_4);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Flips the boolean stored under "vib" and swaps the switch picture to match.
        rel_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPreference.get_vib("vib")) {
                    myPreference.set_vib("vib", false);
                    swiitch.setBackgroundResource(R.drawable.switch_off);
                } else if (myPreference.get_vib("vib") == false) {
                    myPreference.set_vib("vib", true);
                    swiitch.setBackgroundResource(R.drawable.switch_on);
                }

            }
        });
        // Opens the ringtone panel; choosing a grid item hides it again.
        rel_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_ringtone.setVisibility(View.VISIBLE);

            }
        });
        rel_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PinActivity.class));

            }
        });
        System.out.println("ApplicationActivity.Get_Pin_Switch()======>>>>>>>>>>" + ApplicationActivity.Get_Pin_Switch());
        // Sets the first picture of the switch from the stored text, using the same "ON" test as
        // the click handler.
        if (ApplicationActivity.Get_Pin_Switch().equals("ON")) {
            pin_switch.setBackgroundResource(R.drawable.switch_on);
        } else {
            pin_switch.setBackgroundResource(R.drawable.switch_off);
        }
        gridview.setAdapter(ringtoneAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw position is stored under "tone", so position 0 saves 0 and sets the
                // title to "Tone1".
                myPreference.save_tone("tone", position);
                Ringtone_title.setText("" + RingTones[position]);
                rel_ringtone.setVisibility(View.GONE);
            }
        });


        // Sets the first picture of the vibration switch from the stored value.
        if (myPreference.get_vib("vib")) {
            swiitch.setBackgroundResource(R.drawable.switch_on);
        } else if (myPreference.get_vib("vib") == false) {
            swiitch.setBackgroundResource(R.drawable.switch_off);
        }
    }


    /**
     * Preload another ad in the background.
     */
    public void Preload() {
        // Uses the application context, which outlives this activity, to build the next ad.
        AdManager adManager = AdManager.getInstance();
        adManager.createAd(getApplicationContext());
    }

    public void ShowAds(){
        // Get the global ad that was preloaded.
        AdManager adManager = AdManager.getInstance();
        InterstitialAd ad = adManager.getAd();

        // Show the ad if it's ready.
        if (ad != null && ad.isLoaded()) {
            ad.show();
        }
        Preload();
    }
}
