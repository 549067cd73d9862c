/*
 * Drives DrawView through MainActivity with taps at fixed screen points, then checks its fields,
 * stored preferences, sounds, vibration, started intents and screenshot pixels. A pixel check
 * compares a screen point with the pixel at the same relative spot in the expected drawable. play
 * and gameScreen clear the interstitials so start and arrow taps act at once. Tests that keep them
 * depend on the ad's dismissal being posted to the main looper, so the switch happens only when a
 * later frame idles the looper.
 */
package com.dravalix.gardentools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@Config(shadows = DrawViewTest.ShadowStoppingSoundPool.class)
public class DrawViewTest extends AppTestBase {

    /** Robolectric's SoundPool, which also keeps the streams that were stopped. */
    @Implements(SoundPool.class)
    public static class ShadowStoppingSoundPool extends ShadowSoundPool {
        /**
         * Stream ids passed to stop, in call order with duplicates kept; the hold test looks for
         * view.soundStop here.
         */
        final List<Integer> stopped = new ArrayList<>();

        @Implementation
        protected void stop(int streamID) {
            stopped.add(streamID);
        }
    }

    /**
     * Screen pixels on the 1080 x 1920 screen AppTestBase sets: the middle, the right column's
     * sound, vibrate and rate rows, the privacy button, and the left and right edges where the
     * arrows are tapped.
     */
    static final float MIDDLE_X = 540, MIDDLE_Y = 960;
    static final float RIGHT_COLUMN_X = 963, SOUND_Y = 117, VIBRATE_Y = 324, RATE_Y = 531;
    static final float PRIVACY_X = 117, PRIVACY_Y = 117, LEFT_X = 40, RIGHT_X = 1040;
    /**
     * Frames waited before a toggle tap; each frame idles the looper 2 ms, so 25 frames give 50
     * ms.
     */
    static final int TOGGLE_TICKS = 25;

    SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    ShadowSoundPool sounds() {
        return shadowOf(view.sp);
    }

    ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    int centre() {
        return screenshot.getPixel(540, 960);
    }

    int item(int drawable) {
        return colourOf(drawable, 0.5f, 0.5f);
    }

    /**
     * Nulls all ten interstitial fields, so start, arrow and exit taps find no ad to wait on.
     */
    void noAds() {
        view.mInterstitialAd1_1 = view.mInterstitialAd1_2 = view.mInterstitialAd1_3 = null;
        view.mInterstitialAd1_4 = view.mInterstitialAd1_5 = null;
        view.mInterstitialAd2_1 = view.mInterstitialAd2_2 = view.mInterstitialAd2_3 = null;
        view.mInterstitialAd2_4 = view.mInterstitialAd2_5 = null;
    }

    void gameScreen(int n) {
        launch();
        play(n);
    }

    /** With no interstitial loaded, goes from the start screen to game screen n, ready to be pressed. */
    void play(int n) {
        // Must come before the start tap; otherwise that tap waits for a dismissal instead of
        // switching screens.
        noAds();
        tap(MIDDLE_X, MIDDLE_Y);
        // Each right-arrow tap moves one screen, and the frame after it runs what the tap posted.
        // For n = 3 that is two taps: 1 to 2 to 3.
        for (int k = 1; k < n; k++) {
            tap(RIGHT_X, MIDDLE_Y);
            frames(1);
        }
        // Two extra frames before any press, because a press straight after the start tap starts
        // nothing.
        frames(2);
        assertEquals(n, view.screen);
    }

    /** Waits out the toggles' 50 ticks, then taps the toggle at y and draws the result. */
    void toggle(float y) {
        frames(TOGGLE_TICKS);
        tap(RIGHT_COLUMN_X, y);
        frames(1);
    }

    void press() {
        // Only ACTION_DOWN is sent, so the finger stays down across frames until a test sends
        // ACTION_UP.
        touch(MotionEvent.ACTION_DOWN, MIDDLE_X, MIDDLE_Y);
    }

    void pressOn(int n) {
        gameScreen(n);
        press();
    }

    // Banner

    @Test
    public void everyFrameInBothModesShowsTheBanner() {
        launch();
        // Content's first child is MainActivity's FrameLayout; its second child is the banner,
        // after DrawView.
        TextView banner = (TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());

        noAds();
        tap(MIDDLE_X, MIDDLE_Y);
        // Hidden by hand, so it is visible after the frame only if the view asks for the banner
        // again on a game-screen frame.
        banner.setVisibility(View.GONE);
        frames(1);
        assertEquals(1, view.action);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    // Sound toggle

    @Test
    public void soundToggleStoresItSwapsTheIconAndIgnoresQuickTaps() {
        launch();
        toggle(SOUND_Y);
        assertFalse(preferences().getBoolean("MUSIC", true));
        assertEquals(colourOf(R.drawable.sound_off, 0.5f, 0.125f), screenshot.getPixel(963, 49));

        // An immediate second tap, with no wait, must leave the stored value off.
        tap(RIGHT_COLUMN_X, SOUND_Y);
        assertFalse(preferences().getBoolean("MUSIC", true));

        // Cleared so the click found below can only come from turning sound back on.
        sounds().clearPlayed();
        toggle(SOUND_Y);
        assertTrue(preferences().getBoolean("MUSIC", false));
        assertTrue(sounds().wasResourcePlayed(R.raw.click));
        assertEquals(colourOf(R.drawable.sound_on, 0.5f, 0.125f), screenshot.getPixel(963, 49));
    }

    @Test
    public void storedSoundOffSilencesClicksAndScreens() {
        // Written before launch, so the view starts with sound off.
        preferences().edit().putBoolean("MUSIC", false).commit();
        pressOn(1);
        // Neither the start tap's click nor screen 1's sound may play.
        frames(3);
        assertTrue(view.isAction);
        assertFalse(sounds().wasResourcePlayed(R.raw.click));
        assertFalse(sounds().wasResourcePlayed(R.raw.sound_01));
    }

    // Vibrate toggle

    @Test
    public void vibrateToggleStoresItAndOffStopsVibration() {
        launch();
        toggle(VIBRATE_Y);
        assertFalse(preferences().getBoolean("VIBRATE", true));
        assertEquals(colourOf(R.drawable.vibrate_off, 0.5f, 0.125f), screenshot.getPixel(963, 256));

        // The same launch continues, so vibrate stays off while play(1) reaches the game.
        play(1);
        press();
        frames(3);
        assertTrue(view.isAction);
        assertFalse(vibrator().isVibrating());
    }

    // Privacy

    @Test
    public void privacyOpensThePrivacyPage() {
        launch();
        // The view's VIEW intent is read from the activity shadow's queue of started activities.
        tap(PRIVACY_X, PRIVACY_Y);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://apps.example/privacy"), opened.getData());
    }

    // Rate

    @Test
    public void rateShowsFromTheFourthOpeningAndOpensTheMarket() {
        launch();
        // On the first opening the rate spot shows the plain home background, and tapping it
        // starts nothing.
        assertEquals(colourOf(R.drawable.fon_home, 0.5f, 0.5f), screenshot.getPixel(963, 463));
        tap(RIGHT_COLUMN_X, RATE_Y);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The launch counts this as the fourth opening, from which the like icon shows and the tap
        // opens the market URI.
        preferences().edit().putInt("OPENVAL", 3).commit();
        launch();
        assertEquals(colourOf(R.drawable.like, 0.5f, 0.125f), screenshot.getPixel(963, 463));
        tap(RIGHT_COLUMN_X, RATE_Y);
        assertEquals(Uri.parse("market://details?id=com.dravalix.gardentools"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateOpensTheWebListingWhereNothingHandlesTheMarket() {
        preferences().edit().putInt("OPENVAL", 3).commit();
        launch();
        Uri listing = Uri.parse("https://play.google.com/store/apps/details?id=com.dravalix.gardentools");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing resolves. With checkActivities on, starting an unresolved intent
        // fails, so the market intent fails and the view must start the listing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, listing), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        tap(RIGHT_COLUMN_X, RATE_Y);
        assertEquals(listing, shadowOf(activity).getNextStartedActivity().getData());
    }

    // Start

    @Test
    public void startGoesToTheGameWhenTheInterstitialIsDismissed() {
        launch();
        Object shown = view.mInterstitialAd1_1;
        tap(MIDDLE_X, MIDDLE_Y);
        // The ad is showing, so the screen stays at 0 although the start bitmap is already
        // recycled.
        assertEquals(0, view.action);
        assertTrue(view.bitmap_start.isRecycled());

        // This frame's looper idle runs the posted dismissal.
        frames(1);
        assertEquals(1, view.action);
        assertNotSame(shown, view.mInterstitialAd1_1);
        frames(1);
        assertEquals(item(R.drawable.item_1_1), centre());
    }

    @Test
    public void startAfterTurningTheScreenDuringAnInterstitialGoesToTheGame() {
        launch();
        tap(MIDDLE_X, MIDDLE_Y);
        // recreate builds a new activity and view, and attach picks them up; a start tap on the
        // new view must still reach the game.
        controller.recreate();
        attach();
        tap(MIDDLE_X, MIDDLE_Y);
        frames(1);
        assertEquals(1, view.action);
    }

    @Test
    public void startGoesToTheGameAtOnceWithNoInterstitial() {
        launch();
        noAds();
        tap(MIDDLE_X, MIDDLE_Y);
        // With no ad, the switch and the click both happen during the tap itself, with no frame
        // run.
        assertEquals(1, view.action);
        assertTrue(sounds().wasResourcePlayed(R.raw.click));
    }

    // Arrows

    @Test
    public void arrowsWrapAndDrawEitherBackground() {
        gameScreen(1);
        // Left from screen 1 wraps to 20, and right from 20 wraps to 1.
        tap(LEFT_X, MIDDLE_Y);
        frames(1);
        assertEquals(20, view.screen);
        assertEquals(item(R.drawable.item_20_1), centre());
        // Either background is accepted.
        int background = screenshot.getPixel(540, 300);
        assertTrue(background == colourOf(R.drawable.fon_1, 0.5f, 0.5f) || background == colourOf(R.drawable.fon_2, 0.5f, 0.5f));

        tap(RIGHT_X, MIDDLE_Y);
        frames(1);
        assertEquals(1, view.screen);
    }

    @Test
    public void theScreenLeftBehindIsFreedAndLoadedAgainOnReturn() {
        gameScreen(1);
        tap(RIGHT_X, MIDDLE_Y);
        frames(1);
        // Leaving screen 1 recycles its bitmap and clears isItem[0]. Returning recycles screen 2's
        // bitmap and reloads screen 1's.
        assertTrue(view.bitmap_item1_1.isRecycled());
        assertFalse(view.isItem[0]);

        tap(LEFT_X, MIDDLE_Y);
        frames(1);
        assertTrue(view.bitmap_item2_1.isRecycled());
        assertFalse(view.bitmap_item1_1.isRecycled());
        assertEquals(item(R.drawable.item_1_1), centre());
    }

    @Test
    public void theFifthArrowTapWaitsForAnInterstitialAndTheCountStartsAgain() {
        launch();
        tap(MIDDLE_X, MIDDLE_Y);
        frames(3);
        for (int k = 1; k <= 4; k++) {
            tap(RIGHT_X, MIDDLE_Y);
            frames(1);
        }
        assertEquals(5, view.screen);
        // The fifth arrow tap waits on an interstitial, and the screen changes only once frames
        // run the dismissal.
        tap(RIGHT_X, MIDDLE_Y);
        assertEquals(5, view.screen);

        frames(2);
        assertEquals(6, view.screen);

        // Taps until one leaves the screen unchanged, up to five taps; any of taps two to four is
        // accepted.
        int taps = 0, before;
        do {
            frames(1);
            before = view.screen;
            tap(RIGHT_X, MIDDLE_Y);
            taps++;
        } while (view.screen != before && taps < 5);
        assertTrue("the next interstitial came on tap " + taps, taps >= 2 && taps <= 4);
    }

    // Press and hold

    @Test
    public void holdingLoopsTheFramesSoundAndVibration() {
        pressOn(1);
        // A loop value of -1 makes SoundPool repeat until the stream is stopped.
        assertEquals(-1, sounds().getResourcePlaybacks(R.raw.sound_01).get(0).loop);
        frames(1);
        // The frame changes every two frames: frame 2 after 1, frame 3 after 3, and back to frame
        // 2 after 5.
        assertEquals(item(R.drawable.item_1_2), centre());
        assertEquals(800, vibrator().getMilliseconds());
        frames(2);
        assertEquals(item(R.drawable.item_1_3), centre());
        frames(2);
        assertEquals(item(R.drawable.item_1_2), centre());

        // One frame after release the vibration has stopped, soundStop's stream is stopped and
        // frame 1 is drawn.
        touch(MotionEvent.ACTION_UP, MIDDLE_X, MIDDLE_Y);
        frames(1);
        assertFalse(vibrator().isVibrating());
        assertTrue(((ShadowStoppingSoundPool) Shadow.extract(view.sp)).stopped.contains(view.soundStop));
        assertEquals(item(R.drawable.item_1_1), centre());
    }

    @Test
    public void screensSevenToTenGoOnToTheFifthFrame() {
        // Screen 7 reaches frame 4 after five frames and frame 5 after seven, where screen 1 had
        // already cycled back.
        pressOn(7);
        frames(4);
        assertEquals(item(R.drawable.item_7_4), centre());
        frames(2);
        assertEquals(item(R.drawable.item_7_5), centre());
    }

    @Test
    public void shortPulseScreensVibrateFiftyMilliseconds() {
        pressOn(3);
        frames(1);
        assertEquals(50, vibrator().getMilliseconds());
    }

    @Test
    public void twoPhaseScreensPlayTheirFirstThenSecondSound() {
        // Frame 2 plays only the first sound; after five more frames the view is back at frame 1
        // and the second sound has played.
        pressOn(5);
        frames(1);
        assertEquals(item(R.drawable.item_5_2), centre());
        assertTrue(sounds().wasResourcePlayed(R.raw.sound_05_1));
        assertFalse(sounds().wasResourcePlayed(R.raw.sound_05_2));
        frames(5);
        assertEquals(item(R.drawable.item_5_1), centre());
        assertTrue(sounds().wasResourcePlayed(R.raw.sound_05_2));
    }

    @Test
    public void aPressOutsideTheMiddleOrTooSoonStartsNothing() {
        launch();
        noAds();
        tap(MIDDLE_X, MIDDLE_Y);
        press();
        assertFalse(view.isAction);
        touch(MotionEvent.ACTION_UP, MIDDLE_X, MIDDLE_Y);

        // After two frames, a press at y 50, far above the middle, also starts nothing.
        frames(2);
        touch(MotionEvent.ACTION_DOWN, MIDDLE_X, 50);
        assertFalse(view.isAction);
    }

    // Exit

    @Test
    public void exitReturnsToTheStartScreenWhenTheInterstitialIsDismissed() {
        launch();
        tap(MIDDLE_X, MIDDLE_Y);
        frames(3);
        // On the game screen this spot is exit, and it waits for the ad's dismissal before
        // returning to action 0.
        tap(RIGHT_COLUMN_X, SOUND_Y);
        assertEquals(1, view.action);
        frames(2);
        assertEquals(0, view.action);
        assertEquals(colourOf(R.drawable.start, 0.5f, 0.125f), screenshot.getPixel(540, 883));
    }

    @Test
    public void exitReturnsAtOnceWithNoInterstitial() {
        gameScreen(1);
        tap(RIGHT_COLUMN_X, SOUND_Y);
        assertEquals(0, view.action);
    }
}
