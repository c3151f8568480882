package com.garvirio.donttouchmycellphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheMainScreenWithTheAppFont() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvirio.donttouchmycellphone");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals(ApplicationActivity.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(Color.GREEN, MainActivity.txt_had.getCurrentTextColor());
        assertNotNull(main.findViewById(R.id.start_buttone));
        assertNotNull(AdManager.getInstance().getAd());
        assertEquals("Poppins-Medium.otf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());
    }
}
