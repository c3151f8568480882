/*
 * Collects a four-digit PIN on a custom keypad, then either checks it against the stored PIN or
 * saves it as the new PIN. Digit keys fill four slot views from left to right, the delete key
 * clears the rightmost filled slot, and the confirm key acts only once all four slots hold a
 * digit. The Password field acts as the mode: it starts as the stored PIN, so a non-empty value
 * means "verify", and a successful match sets it to "" so the next confirm saves. Saving writes to
 * ApplicationActivity, changes SettingActivity's static views, and closes the screen, so those
 * static views must already be set.
 */
package com.garvirio.donttouchmycellphone;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PinActivity extends AppCompatActivity {

    /**
     * Root layout, zoomed in after the old PIN is verified.
     */
    RelativeLayout main;
    /**
     * hadding is the prompt line; txt_1 to txt_4 are the PIN slots, where an empty string means
     * not yet filled; d_1 to d_9 are digit keys.
     */
    TextView hadding,txt_1,txt_2,txt_3,txt_4,
    															d_1,d_2,d_3,d_4,d_5,d_6,d_7,d_8,d_9;
    /**
     * d_10 confirms, d_11 enters 0, and d_12 deletes.
     */
    RelativeLayout d_10,d_11,d_12;
    /**
     * Holds the stored PIN at start, the typed digits after a failed check, or "" once verified;
     * the confirm handler picks verify or save by whether it is empty.
     */
    private String Password;
    /**
     * Loaded once in onCreate; the confirm handler reuses shake and zoom_in.
     */
    private Animation shake,zoom_in,zoom_out;
    @SuppressLint("WrongViewCast")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin);

        shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);
        zoom_in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_in1);
        zoom_out = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_out1);
        
        main = findViewById(R.id.main);
        hadding = findViewById(R.id.hadding);
        txt_1 = findViewById(R.id.txt_1);
        txt_2 = findViewById(R.id.txt_2);
        txt_3 = findViewById(R.id.txt_3);
        txt_4 = findViewById(R.id.txt_4);
        
        d_1 = findViewById(R.id.d_1);
        d_2 = findViewById(R.id.d_2);
        d_3 = findViewById(R.id.d_3);
        d_4 = findViewById(R.id.d_4);      
        d_5 = findViewById(R.id.d_5);
        d_6 = findViewById(R.id.d_6);
        d_7 = findViewById(R.id.d_7);
        d_8 = findViewById(R.id.d_8);        
        d_9 = findViewById(R.id.d_9);
        d_10 = findViewById(R.id.d_10);
        d_11 = findViewById(R.id.d_11);
        d_12 = findViewById(R.id.d_12);
        
      
        //getting saved PIN
        Password = ApplicationActivity.GetPassword();
        System.out.println("Password===========>>>>>>>>>>>>>>>>");
        // Only a PIN already saved changes the prompt; with none saved, the layout's own heading
        // stays and the first confirm saves directly.
        if(!Password.equals(""))
        {
        	hadding.setText("Enter Previous PIN");
        }
        // Click Event
        d_1.setOnClickListener(new OnClickListener() {
			
			// Puts the digit into the first empty slot, scanning txt_1 to txt_4, so slots always
			// fill as a left prefix; with all four full the press is ignored. Example: slots
			// "7","","","" and pressing 1 gives "7","1","","".
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("1");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("1");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("1");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("1");            		
            	}
				
			}
		});
        
        d_2.setOnClickListener(new OnClickListener() {
			
			// Same first-empty-slot rule as the 1 key.
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("2");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("2");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("2");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("2");            		
            	}
				
			}
		});
		d_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("3");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("3");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("3");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("3");            		
            	}
				
			}
		});
		d_4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("4");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("4");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("4");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("4");            		
            	}
				
			}
		});
		
		d_5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("5");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("5");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("5");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("5");            		
            	}
				
			}
		});
		d_6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("6");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("6");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("6");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("6");            		
            	}
				
			}
		});		
		
		d_7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("7");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("7");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("7");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("7");            		
            	}
				
			}
		});
		
		d_8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("8");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("8");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("8");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("8");            		
            	}
				
			}
		});

		d_9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("9");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("9");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("9");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("9");            		
            	}
				
			}
		});
		
		d_10.setOnClickListener(new OnClickListener() {
			
			// Confirms the entry: shakes the prompt while any slot is empty, otherwise verifies or
			// saves.
			@Override
			public void onClick(View v) {
            	
            	// The first four branches each match one incomplete prefix and only shake the
            	// prompt. Example: slots "1","2","","" match the third branch.
            	if(txt_1.getText().toString().equals("")){
          			   // These branches load a new shake animation on each press, while the fourth
          			   // branch reuses the one loaded in onCreate.
          			   Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
          			   hadding.startAnimation(shake);
                  }else if(!txt_1.getText().toString().equals("") && txt_2.getText().toString().equals(""))
                  {   		
          			   Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
          			   hadding.startAnimation(shake);
                  }else if(!txt_1.getText().toString().equals("") && !txt_2.getText().toString().equals("") && txt_3.getText().toString().equals(""))
                  {   		
          			   Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
          			   hadding.startAnimation(shake);
                  }else if(!txt_1.getText().toString().equals("") && !txt_2.getText().toString().equals("") && !txt_3.getText().toString().equals("") && txt_4.getText().toString().equals(""))
                  {
                	  hadding.startAnimation(shake);
                  }else if(!txt_1.getText().toString().equals("") && !txt_2.getText().toString().equals("") && !txt_3.getText().toString().equals("") && !txt_4.getText().toString().equals(""))
                  {

                	// Non-empty means verify mode; after a mismatch Password holds the typed
                	// digits, which are never empty, so the screen stays in verify mode.
                	if(!Password.equals(""))
                  	{                		                		
                		// Joins the slots, e.g. "1","2","3","4" gives "1234", and compares it with
                		// the PIN read again from ApplicationActivity.
                		Password = txt_1.getText().toString()+txt_2.getText().toString()+txt_3.getText().toString()+txt_4.getText().toString();    		
              		
                 		if(Password.equals(ApplicationActivity.GetPassword()))
                   		{ System.out.println("Done===========>>>>>>>>>>>>");
                   			// On a match the slots are cleared and Password becomes "", so the
                   			// next full entry goes through the save branch below.
                   			main.startAnimation(zoom_in);
                   			hadding.setText("Enter New PIN");
                   			Password = "";
                    		txt_1.setText("");
                   			txt_2.setText("");
                   			txt_3.setText("");
                   			txt_4.setText("");
                       	
                   		}else
                   		{
                   			// On a mismatch the slots are kept, so the user can delete digits with
                   			// d_12 and retry; the prompt turns red.
                   			hadding.setText("Password Not Matched");
                       		hadding.setTextColor(Color.RED);
                       		hadding.startAnimation(shake);
                   		}   		
                	}else
                	{                		
                		// Save mode: stores the joined digits as the PIN and sets the on/off value
                		// to 1 and the pin switch value to "ON".
                		Password = txt_1.getText().toString()+txt_2.getText().toString()+txt_3.getText().toString()+txt_4.getText().toString();    		
                 		ApplicationActivity.PutPassword(Password);
                 		ApplicationActivity.PutOn_Off(1);
                 		// Changes SettingActivity's static views directly: the switch is shown and
                 		// the next button hidden.
                 		SettingActivity.pin_switch.setVisibility(View.VISIBLE);
                  		SettingActivity.pin_next.setVisibility(View.GONE);
                 		ApplicationActivity.Put_Pin_Switch("ON");
                   		// Reads back the value just stored to pick the switch drawable.
                   		if(ApplicationActivity.Get_Pin_Switch().equals("ON"))
                 		{
                 			SettingActivity.pin_switch.setBackgroundResource(R.drawable.switch_on);
                 		}else
                 		{
                 			SettingActivity.pin_switch.setBackgroundResource(R.drawable.switch_off);
                 		}
                   		// Closing returns to the screen that opened this one, with the new PIN
                   		// saved.
                   		finish();
                	}               
                }
				
			}
		});
		d_11.setOnClickListener(new OnClickListener() {
			
			// The 0 key follows the same first-empty-slot rule as the other digits.
			@Override
			public void onClick(View v) {
            	
            	if(txt_1.getText().toString().equals(""))
            	{
            		txt_1.setText("0");
            	}else if(txt_2.getText().toString().equals(""))
            	{
            		txt_2.setText("0");            		
            	}else if(txt_3.getText().toString().equals(""))
            	{
            		txt_3.setText("0");            		
            	}else if(txt_4.getText().toString().equals(""))
            	{
            		txt_4.setText("0");            		
            	}
				
			}
		});
		d_12.setOnClickListener(new OnClickListener() {
			            
			// Deletes one digit: because slots fill as a left prefix, each branch matches one fill
			// count and clears the last filled slot. Example: "1","2","","" match the third
			// branch, which clears txt_2. With all slots empty nothing changes.
			@Override
			public void onClick(View v) {			                    
            	
			  if(!txt_4.getText().toString().equals("") && !txt_3.getText().toString().equals("") && !txt_2.getText().toString().equals("") && !txt_1.getText().toString().equals("")){
        		txt_4.setText("");            	
 				}else if(txt_4.getText().toString().equals("") && !txt_3.getText().toString().equals("") && !txt_2.getText().toString().equals("") && !txt_1.getText().toString().equals("")){
        		txt_3.setText("");
            	}else if(txt_4.getText().toString().equals("") && txt_3.getText().toString().equals("") && !txt_2.getText().toString().equals("") && !txt_1.getText().toString().equals("")){
            		 txt_2.setText("");
 				}else if(txt_4.getText().toString().equals("") && txt_3.getText().toString().equals("") && txt_2.getText().toString().equals("") && !txt_1.getText().toString().equals("")){
 					txt_1.setText("");
 				}else if(txt_4.getText().toString().equals("") && txt_3.getText().toString().equals("") && txt_2.getText().toString().equals("") && txt_1.getText().toString().equals("")){
 					
 				}
			}
		});
    }
    
    /**
     * Back closes the screen without saving, so any digits entered are discarded.
     */
    @Override
	public void onBackPressed() {	
		finish();		
	}        
}
