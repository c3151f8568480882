/*
 * Tests the two PIN screens: SecurityActivity, which guards stopping protection, and PinActivity,
 * reached from settings, which sets or changes the stored PIN. In the taps below, d_11 enters 0,
 * d_12 deletes the last digit and d_10 confirms. d_1 through d_5 and d_9 enter their own digit.
 */
package com.garvirio.donttouchmycellphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PinTest extends AppTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stores PIN 1030 with the lock on, starts and then tries to stop protection, and opens the
     * SecurityActivity that this attempt requested.
     */
    static SecurityActivity unlockScreen() {
        ApplicationActivity.PutPassword("1030");
        ApplicationActivity.PutOn_Off(1);
        MainActivity main = launch();
        tap(main, R.id.start_buttone, R.id.start_buttone);
        return next(SecurityActivity.class);
    }

    @Test
    public void rightPinStopsProtection() {
        SecurityActivity security = unlockScreen();

        // This enters 1, 0, 3, 0. Four matching digits stop the service with no confirm key, reset
        // the main screen's state and close this screen.
        tap(security, R.id.d_1, R.id.d_11, R.id.d_3, R.id.d_11);

        assertEquals(Bakend_Service.class.getName(), shadowOf(security.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals("OFF", MainActivity.Start_On_Off);
        assertEquals("Not Activate", MainActivity.txt_below.getText().toString());
        assertTrue(security.isFinishing());
    }

    @Test
    public void wrongEntriesKeepProtectionOn() {
        SecurityActivity security = unlockScreen();

        tap(security, R.id.d_1, R.id.d_2);
        assertEquals(View.VISIBLE, security.findViewById(R.id.layer_2).getVisibility());
        // Deleting drops the second digit and leaves 1.
        tap(security, R.id.d_12);
        assertEquals("1", text(security, R.id.txt_1));
        assertEquals("", text(security, R.id.txt_2));
        // Confirming a one-digit entry starts an animation on the heading instead of checking the
        // entry.
        tap(security, R.id.d_10);
        assertNotNull(security.findViewById(R.id.hadding).getAnimation());

        // With 1, 2, 3, 4 entered, four digits that don't match 1030 show Wrong PIN and empty the
        // boxes. Protection stays on.
        tap(security, R.id.d_2, R.id.d_3, R.id.d_4);
        assertEquals("Wrong PIN ", text(security, R.id.hadding));
        assertEquals("", text(security, R.id.txt_1) + text(security, R.id.txt_4));
        assertEquals(View.GONE, security.findViewById(R.id.layer_1).getVisibility());
        assertNull(shadowOf(security.getApplication()).getNextStoppedService());
        assertFalse(security.isFinishing());
    }

    @Test
    public void withNoPinStoredTheSecurityScreenSavesTheEnteredOne() {
        // Opened directly with no PIN stored, the screen saves what is entered instead of
        // comparing it.
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        tap(security, R.id.d_4, R.id.d_11, R.id.d_2, R.id.d_1, R.id.d_10);

        assertEquals("4021", ApplicationActivity.GetPassword());
        assertTrue(security.isFinishing());
    }

    /**
     * Reaches PinActivity the way a user does: the settings icon, then the rel_3 row.
     */
    static PinActivity pinScreen() {
        MainActivity main = launch();
        tap(main, R.id.setting);
        tap(next(SettingActivity.class), R.id.rel_3);
        return next(PinActivity.class);
    }

    @Test
    public void newPinTurnsTheLockOn() {
        PinActivity pin = pinScreen();

        // A one-digit PIN is refused with the heading animation, but the digit stays, so three
        // more digits make 2005.
        tap(pin, R.id.d_2, R.id.d_10);
        assertNotNull(pin.findViewById(R.id.hadding).getAnimation());
        tap(pin, R.id.d_11, R.id.d_11, R.id.d_5, R.id.d_10);

        assertEquals("2005", ApplicationActivity.GetPassword());
        assertEquals(1, ApplicationActivity.GetOn_Off());
        assertEquals("ON", ApplicationActivity.Get_Pin_Switch());
        // Saving from PinActivity also updates SettingActivity's static views: pin_switch shows,
        // switched on, and pin_next hides.
        assertEquals(View.VISIBLE, SettingActivity.pin_switch.getVisibility());
        assertEquals(View.GONE, SettingActivity.pin_next.getVisibility());
        assertEquals(R.drawable.switch_on, background(SettingActivity.pin_switch));
        assertTrue(pin.isFinishing());
    }

    @Test
    public void changingThePinAsksForThePreviousOne() {
        ApplicationActivity.PutPassword("1234");
        PinActivity left = pinScreen();
        // The old PIN is matched, but backing out before a new one is entered leaves 1234 stored.
        tap(left, R.id.d_1, R.id.d_2, R.id.d_3, R.id.d_4, R.id.d_10);
        left.onBackPressed();
        assertEquals("1234", ApplicationActivity.GetPassword());

        PinActivity pin = pinScreen();
        // With a PIN stored, a new visit starts again at the previous-PIN step.
        assertEquals("Enter Previous PIN", text(pin, R.id.hadding));

        tap(pin, R.id.d_9, R.id.d_9, R.id.d_9, R.id.d_9, R.id.d_10);
        assertEquals("Password Not Matched", text(pin, R.id.hadding));
        assertEquals("1234", ApplicationActivity.GetPassword());

        // Four deletes empty the boxes before the old PIN is typed again.
        tap(pin, R.id.d_12, R.id.d_12, R.id.d_12, R.id.d_12, R.id.d_1, R.id.d_2, R.id.d_3, R.id.d_4, R.id.d_10);
        assertEquals("Enter New PIN", text(pin, R.id.hadding));
        assertEquals("", text(pin, R.id.txt_1));

        // 4, 3, 2, 0 becomes the new PIN and the screen closes.
        tap(pin, R.id.d_4, R.id.d_3, R.id.d_2, R.id.d_11, R.id.d_10);
        assertEquals("4320", ApplicationActivity.GetPassword());
        assertTrue(pin.isFinishing());
    }
}
