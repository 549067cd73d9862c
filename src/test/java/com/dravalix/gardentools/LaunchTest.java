/*
 * Launches the app once with fresh preferences and checks the start screen: action 0; the home
 * background, privacy, sound-on, vibrate-on and start images, each at one relative spot; and a
 * stored opening count of 1.
 */
package com.dravalix.gardentools;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchShowsTheStartScreenAndCountsAnOpening() {
        launch();

        assertEquals(0, view.action);
        assertEquals(colourOf(R.drawable.fon_home, 0.5f, 0.8f), screenshot.getPixel(540, 1600));
        assertEquals(colourOf(R.drawable.privacy, 0.5f, 0.125f), screenshot.getPixel(117, 49));
        assertEquals(colourOf(R.drawable.sound_on, 0.5f, 0.125f), screenshot.getPixel(963, 49));
        assertEquals(colourOf(R.drawable.vibrate_on, 0.5f, 0.125f), screenshot.getPixel(963, 256));
        assertEquals(colourOf(R.drawable.start, 0.5f, 0.125f), screenshot.getPixel(540, 883));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("OPENVAL", 0));
    }
}
