/*
 * A four-digit PIN keypad that either saves a first PIN or, when one is already stored, checks the
 * entered PIN so the running protection service can be switched off. Nine digit keys and a zero
 * key each write their digit into the first empty slot of four text slots and show that slot's
 * indicator, and filling the fourth slot calls Check_pass at once. Check_pass compares the four
 * slots with the PIN from ApplicationActivity. On a match it stops the service through static
 * state in MainActivity and Bakend_Service, then closes the screen. A confirm key saves the PIN
 * when none is stored yet, and a delete key empties the last filled slot. The four text slots hold
 * all the entry state, and an empty string marks a slot that has not been filled.
 */
package com.garvirio.donttouchmycellphone;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The lint suppression covers the fixed English prompts passed to setText throughout the class.
 * Slot order matters everywhere: slots txt_1 to txt_4 fill from left to right and empty from right
 * to left, so a slot is never filled while an earlier one is empty.
 */
@SuppressLint("SetTextI18n")
public class SecurityActivity extends AppCompatActivity {
    /**
     * Keys for digits 1 to 9. d_1 writes "1", d_2 writes "2", and so on up to d_9.
     */
    TextView d_1,d_2,d_3,d_4,d_5,d_6,d_7,d_8,d_9;
    /**
     * d_10 confirms the entry, d_11 writes the digit "0", and d_12 deletes the last digit. They
     * are layouts rather than text views, but each is still used as a click target.
     */
    RelativeLayout d_10,d_11,d_12;
    /**
     * Indicator views, one per slot. Each becomes VISIBLE when its slot is filled, and Check_pass
     * sets all four to GONE after a wrong PIN.
     */
    TextView layer_1,layer_2,layer_3,layer_4;
    /**
     * The four entered digits, one per view. An empty string means the slot is unfilled, and both
     * the entry logic and the delete logic test for exactly that.
     */
    TextView txt_1,txt_2,txt_3,txt_4;
    /**
     * A prompt line that also shows error messages in red and is the target of the shake animation
     * when input is rejected.
     */
    TextView hadding;
    /**
     * The animations are loaded once in onCreate. shake is reused for rejections, and zoom_in
     * plays on the root layout after the previous PIN matches.
     */
    private Animation shake,zoom_in,zoom_out;
    RelativeLayout main;
    /**
     * Password first holds the stored PIN read in onCreate, then is overwritten with the entered
     * digits when the confirm key is pressed. Security_Password holds the four digits joined in
     * Check_pass.
     */
    private String Password,Security_Password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_security);
        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        zoom_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in1);
        zoom_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out1);


        main=findViewById(R.id.main);
        layer_1=findViewById(R.id.layer_1);
        layer_2=findViewById(R.id.layer_2);
        layer_3=findViewById(R.id.layer_3);
        layer_4=findViewById(R.id.layer_4);

        hadding=findViewById(R.id.hadding);
        txt_1=findViewById(R.id.txt_1);
        txt_2=findViewById(R.id.txt_2);
        txt_3=findViewById(R.id.txt_3);
        txt_4=findViewById(R.id.txt_4);
        d_1=findViewById(R.id.d_1);
        d_2=findViewById(R.id.d_2);
        d_3=findViewById(R.id.d_3);
        d_4=findViewById(R.id.d_4);
        d_5=findViewById(R.id.d_5);
        d_6=findViewById(R.id.d_6);
        d_7=findViewById(R.id.d_7);
        d_8=findViewById(R.id.d_8);
        d_9=findViewById(R.id.d_9);
        d_10=findViewById(R.id.d_10);
        d_11=findViewById(R.id.d_11);
        d_12=findViewById(R.id.d_12);
        // A non-empty stored PIN means this is a check or change, so the prompt asks for the
        // existing PIN first. An empty one leaves the layout's default prompt in place for
        // first-time setup.
        Password=ApplicationActivity.GetPassword();
        if(!Password.equals(""))
        {
            hadding.setText("Enter Previous PIN");
        }

        // Every digit handler follows the same pattern. It fills the first empty slot and shows
        // its indicator, and only the fourth slot triggers a check. For example, pressing 1, 2, 3,
        // 4 gives the slots "1","2","3","4", and the last press calls Check_pass with "1234". A
        // fifth press while all slots are full matches no branch and is ignored.
        d_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("1");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("1");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("1");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("1");
                    layer_4.setVisibility(View.VISIBLE);
                    // Entering the fourth digit checks the PIN immediately, so a correct PIN
                    // closes the screen without the confirm key. When no PIN is stored yet,
                    // Check_pass does nothing and the entry waits for the confirm key.
                    Check_pass();
                }

            }
        });

        d_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("2");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("2");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("2");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("2");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });

        d_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("3");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("3");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("3");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("3");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });

        d_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("4");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("4");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("4");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("4");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });

        d_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("5");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("5");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("5");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("5");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });


        d_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("6");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("6");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("6");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("6");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });
        d_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("7");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("7");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("7");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("7");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });
        d_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("8");
                    layer_1.setVisibility(View.VISIBLE);
                }

                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("8");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("8");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("8");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });
        d_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("9");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("9");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("9");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("9");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });
        // The confirm key accepts only a complete four-digit entry. Each of the first four
        // branches means at least one slot is still empty, and the prompt shakes in that case.
        d_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(txt_1.getText().toString().equals(""))
                {
                    final Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    hadding.startAnimation(shake);
                }
                else if(!txt_1.getText().toString().equals("")&&txt_2.getText().toString().equals(""))
                {
                    final Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    hadding.startAnimation(shake);
                }
                else if(!txt_1.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&txt_3.getText().toString().equals(""))
                {

                    final Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    hadding.startAnimation(shake);
                }
                else if(!txt_1.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&!txt_3.getText().toString().equals("")&&txt_4.getText().toString().equals(""))
                {
                    hadding.startAnimation(shake);
                }
                else if(!txt_1.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&!txt_3.getText().toString().equals("")&&!txt_4.getText().toString().equals(""))
                {

                    // The stored PIN is read again here instead of using the Password field, which
                    // these branches overwrite with the entered digits.
                    if(ApplicationActivity.GetPassword().equals(""))
                    {
                        // No PIN stored yet: save the entered one
                        Password =txt_1.getText().toString()+txt_2.getText().toString()+txt_3.getText().toString()+txt_4.getText().toString();
                        ApplicationActivity.PutPassword(Password);
                        finish();

                    }
                    else
                        {
                        // When a PIN exists, the entry is compared with it. Because the fourth
                        // digit has already passed through Check_pass, any entry still present
                        // here did not cause the screen to close there.
                        Password = txt_1.getText().toString() + txt_2.getText().toString() + txt_3.getText().toString() + txt_4.getText().toString();
                        if (Password.equals(ApplicationActivity.GetPassword())) {
                            System.out.println("Done===========>>>>>>>>>>>>");
                            // A match switches the prompt to new-PIN entry and empties the slots.
                            // The indicator views are not hidden here, unlike the wrong-PIN path
                            // in Check_pass.
                            main.startAnimation(zoom_in);
                            hadding.setText("Enter New PIN");

                            txt_1.setText("");
                            txt_2.setText("");
                            txt_3.setText("");
                            txt_4.setText("");

                        } else {
                            // The red colour set here stays on the prompt, since nothing in this
                            // class sets the colour back.
                            hadding.setText("Password Not Matched");
                            hadding.setTextColor(Color.RED);
                            hadding.startAnimation(shake);
                        }
                    }
                }
            }
        });
        d_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("0");
                    layer_1.setVisibility(View.VISIBLE);
                }
                else if(txt_2.getText().toString().equals(""))
                {
                    txt_2.setText("0");
                    layer_2.setVisibility(View.VISIBLE);
                }
                else if(txt_3.getText().toString().equals(""))
                {
                    txt_3.setText("0");
                    layer_3.setVisibility(View.VISIBLE);
                }
                else if(txt_4.getText().toString().equals(""))
                {
                    txt_4.setText("0");
                    layer_4.setVisibility(View.VISIBLE);
                    Check_pass();
                }
            }
        });

        // Delete empties the highest filled slot. For example, with the slots "5","7","","" the
        // third branch runs and empties txt_2, leaving "5". Only the text is cleared, and the
        // indicator visibility is left unchanged. When all slots are empty, nothing happens.
        d_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!txt_4.getText().toString().equals("")&&!txt_3.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&!txt_1.getText().toString().equals(""))
                {
                    txt_4.setText("");
                }

                else if(txt_4.getText().toString().equals("")&&!txt_3.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&!txt_1.getText().toString().equals(""))
                {
                    txt_3.setText("");
                }
                else if(txt_4.getText().toString().equals("")&&txt_3.getText().toString().equals("")&&!txt_2.getText().toString().equals("")&&!txt_1.getText().toString().equals(""))
                {
                    txt_2.setText("");
                }
                else if(txt_4.getText().toString().equals("")&&txt_3.getText().toString().equals("")&&txt_2.getText().toString().equals("")&&!txt_1.getText().toString().equals(""))
                {
                    txt_1.setText("");
                }
                else if(txt_4.getText().toString().equals("")&&txt_3.getText().toString().equals("")&&txt_2.getText().toString().equals("")&&txt_1.getText().toString().equals(""))
                {

                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();

    }
/**
 * Called by each digit key once the fourth slot is filled. It needs all four slots set, and the
 * joined string is compared exactly with the stored PIN. It has three outcomes: on a match it
 * unlocks, on a mismatch with a stored PIN it resets the entry, and with no stored PIN it does
 * nothing, because a four-character entry can never equal an empty string.
 */
public void Check_pass()
    {
        Security_Password=txt_1.getText().toString()+txt_2.getText().toString()+txt_3.getText().toString()+txt_4.getText().toString();
             if(Security_Password.equals(ApplicationActivity.GetPassword()))
             {
                 // Correct PIN: stop the protection service and reset the main screen
                 MainActivity.start_buttone.setBackgroundResource(R.color.blue);
                 MainActivity.Start_On_Off ="OFF";
                 MainActivity.txt_below.setText("Not Activate");
                 // The stop action is put on the service Intent before stopService is called with
                 // that same Intent, and the running flag is cleared so other code that reads
                 // Bakend_Service.IS_SERVICE_RUNNING sees the service as off.
                 MainActivity.service.setAction(Consta.ACTION.STOPFOREGROUND_ACTION);
                 Bakend_Service.IS_SERVICE_RUNNING = false;
                 stopService(MainActivity.service);
                 MainActivity.start_buttone.setBackgroundResource(R.drawable.on);
                 finish();
             }
             else if(!ApplicationActivity.GetPassword().equals(""))
             {
                 hadding.setText("Wrong PIN ");
                 hadding.setTextColor(Color.RED);
                 // The slots and indicators are cleared together, so the next key press starts
                 // again at the first slot.
                 txt_1.setText("");
                 txt_2.setText("");
                 txt_3.setText("");
                 txt_4.setText("");
                 layer_1.setVisibility(View.GONE);
                 layer_2.setVisibility(View.GONE);
                 layer_3.setVisibility(View.GONE);
                 layer_4.setVisibility(View.GONE);

             }


    }



}
