/*
 * Launches the app from its launcher intent and checks what startup must already have done: the
 * application class, heading colour, start button, a preloaded ad and the app font.
 */
package com.garvirio.donttouchmycellphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherStartsTheMainScreenWithTheAppFont() {
        MainActivity main = launch();

        // app() returns the Application object, so this names the class the manifest runs as the
        // application.
        assertEquals(ApplicationActivity.class, app().getClass());
        assertEquals(Color.GREEN, MainActivity.txt_had.getCurrentTextColor());
        assertNotNull(main.findViewById(R.id.start_buttone));
        assertNotNull(AdManager.getInstance().getAd());
        assertEquals("Poppins-Medium.otf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());
    }
}
