/*
 * Runs a tap-and-hold toy game on one custom view with two modes kept in the field action: 0 is a
 * start screen with toggles and a start button, and 1 is a ring of 20 screens, each showing an
 * item that animates and plays a sound while a finger is held on it. onDraw decodes and scales
 * bitmaps on demand and picks the item frame from elapsedTime. It then posts a 2 ms Handler
 * runnable that advances the shared timers and asks for the next frame, so the view keeps
 * redrawing. onTouchEvent hit-tests the layout that onDraw computed, so touches only land
 * correctly after at least one frame has been drawn. Interstitial ads from ten slots can stand
 * between mode switches and screen steps; while an ad is shown, the switch or step waits for that
 * ad's dismissal callback, which also reloads the slot.
 */
package com.dravalix.gardentools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

/**
 * Holds all game state in fields shared by onDraw, onTouchEvent, the Handler runnable and the ad
 * callbacks. All of them run on the main thread, so the fields are not guarded.
 */
class DrawView extends View {

    StringBuilder sb ;

    private Vibrator v;
    Paint p;
    /**
     * touchX/touchY keep the last finger-down point. canvX/canvY and the three layout sizes are
     * recomputed in every onDraw and read back by the hit tests in onTouchEvent.
     */
    float touchX, touchY,canvX,canvY,buttonSize,buttonStartSize,paddingDelta;

    /**
     * startBitmapsLoaded guards start screen bitmaps, gameBitmapsLoaded guards game screen
     * backgrounds and buttons, and screenReady guards the per-screen loader and animation restart.
     */
    boolean startBitmapsLoaded = false, gameBitmapsLoaded = false, screenReady = false;


    /**
     * i is the loop counter used when the isItem flags are reset. fon_scr is the chosen game
     * background, 1 or 2.
     */
    int i=1,fon_scr;

    /**
     * Mode: 0 is the start screen and 1 is the game. It is changed by the start and exit buttons,
     * or by the dismissal callback of a start/exit slot ad.
     */
    int action=0;

    /**
     * Current game screen, from 1 to 20. Arrows step it with wrap-around, and it indexes isItem
     * and sound as screen - 1.
     */
    int screen=1;



    /**
     * Screen that was showing before the last arrow tap. onDraw recycles its frames once the new
     * screen has been decoded.
     */
    int lastscreen=1;
    /**
     * Set true only when the current screen's frames were just decoded. Together with lastscreen
     * it gates itemsRecycle, so frames that did not come from a fresh decode are never freed.
     */
    boolean isNewScreen=false;//до конкретного экрана

    /**
     * Makes the vibration fire once per animation cycle. Cycle resets and finger release clear it.
     */
    boolean isVibrate=false;

    /**
     * false asks onDraw to pick a new random background. Arrow taps and exit clear it, so each
     * screen change can show the other background.
     */
    boolean randomFon = false;

    /**
     * isAction is true while a press on the item is running the animation. isPlayed1/isPlayed2
     * make each phase sound on the two-sound screens play once per cycle.
     */
    boolean isAction=false,right=false,isSoundPlayed=false,isPlayed1=false,isPlayed2=false;

    /**
     * true only until the first onDraw of this view, which bumps and saves the open counter.
     */
    boolean firstEntry;

    boolean isLikeVisible;

    /**
     * Stream ID from the last looping or phase sound, passed to SoundPool.stop on finger release
     * and when a two-sound cycle ends.
     */
    public int soundStop;



    /**
     * One flag per screen (index screen - 1): true while that screen's frame bitmaps are decoded
     * and not yet recycled.
     */
    boolean isItem[] = {false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

    SoundPool sp;

    int MAX_TOUCHPOINTS=1;

    /**
     * Step in milliseconds. It is both the Handler delay and the amount each runnable adds to the
     * three timers below.
     */
    private int speedHandler=2;
    /**
     * Time since the last sound or vibrate toggle. Toggles need it to be at least 50, which is 25
     * runnables after the last change.
     */
    private int musicHandler=0;
    /**
     * Animation clock for the current press. Frame phases are chosen by thresholds on it, and
     * cycles, navigation and finger release reset it to 0.
     */
    private int elapsedTime=0;

    /**
     * Time since the game was entered or an ad shown from the exit button. A press on the item
     * only starts once it reaches 4, so a tap that just opened the game does not also start the
     * animation.
     */
    private int allPlayedTime=0;

    /**
     * music gates every sound, including the click. vibrate gates the item vibration. Both are
     * loaded from preferences and saved when toggled.
     */
    private boolean music;
    private boolean vibrate;

    /**
     * Persistent open counter. It is raised once per view in the first onDraw and read back in the
     * constructor.
     */
    private int openVal;

    /**
     * false tells the next onDraw to draw a new ad interval into adsA. Navigation-ad dismissal
     * clears it.
     */
    private boolean isAds=true;



    /**
     * adsCount counts arrow taps since the last navigation ad. An ad is tried once it reaches
     * adsA. adsA starts at 5, so the first try comes on the fifth tap, and after that it is
     * redrawn from 2 to 4.
     */
    private int ads=0,adsA=5,adsCount=0;

    /**
     * Looping sound IDs by screen - 1, filled in the constructor. Indexes 4, 5, 10 and 11 are not
     * loaded there; screens 5, 6, 11 and 12 use the paired phase sounds below in their animation.
     */
    int sound[] = {0,0,0,0,0,0,0,0,0,0,
                   0,0,0,0,0,0,0,0,0,0};


    /**
     * bitmap_itemN_k is frame k of screen N. Screens have two, three or five frames, and
     * itemsRecycle frees exactly the set each screen decodes. bitmap_item is the frame chosen for
     * the current draw.
     */
    Bitmap bitmap_fon,bitmap_item,
            bitmap_fon_1,bitmap_fon_2,bitmap_fon_home,
            bitmap_item1_1,bitmap_item1_2,bitmap_item1_3,
            bitmap_item2_1,bitmap_item2_2,bitmap_item2_3,
            bitmap_item3_1,bitmap_item3_2,bitmap_item3_3,
            bitmap_item4_1,bitmap_item4_2,bitmap_item4_3,
            bitmap_item5_1,bitmap_item5_2,
            bitmap_item6_1,bitmap_item6_2,
            bitmap_item7_1,bitmap_item7_2,bitmap_item7_3,bitmap_item7_4,bitmap_item7_5,
            bitmap_item8_1,bitmap_item8_2,bitmap_item8_3,bitmap_item8_4,bitmap_item8_5,
            bitmap_item9_1,bitmap_item9_2,bitmap_item9_3,bitmap_item9_4,bitmap_item9_5,
            bitmap_item10_1,bitmap_item10_2,bitmap_item10_3,bitmap_item10_4,bitmap_item10_5,
            bitmap_item11_1,bitmap_item11_2,
            bitmap_item12_1,bitmap_item12_2,
            bitmap_item13_1,bitmap_item13_2,bitmap_item13_3,
            bitmap_item14_1,bitmap_item14_2,bitmap_item14_3,
            bitmap_item15_1,bitmap_item15_2,bitmap_item15_3,
            bitmap_item16_1,bitmap_item16_2,bitmap_item16_3,
            bitmap_item17_1,bitmap_item17_2,bitmap_item17_3,
            bitmap_item18_1,bitmap_item18_2,bitmap_item18_3,
            bitmap_item19_1,bitmap_item19_2,bitmap_item19_3,
            bitmap_item20_1,bitmap_item20_2,bitmap_item20_3,

            bitmap_left,bitmap_right,bitmap_exit,bitmap_start,
            bitmap_soundOn,bitmap_soundOff, bitmap_vibrateOn, bitmap_vibrateOff,
            bitmap_like,bitmap_privacy ;

    /**
     * Phase sounds for the two-phase screens: _1 plays during the first half of a cycle and _2
     * during the second.
     */
    int sound_05_1, sound_05_2,
            sound_06_1, sound_06_2,
            sound_11_1,sound_11_2,
            sound_12_1,sound_12_2;

    public int sound_click;

    SharedPreferences preferences;

    /**
     * Package id used to build the store links opened by the like button.
     */
    final String appPackageName = "com.dravalix.gardentools";

    //Start Google Ad -----------------------------

    String adInterstitial1_1 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1_1";
    /**
     * Start/exit slot ad units. The five slots are tried in order and the first loaded one is
     * shown.
     */
    String adInterstitial1_2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1_2";
    String adInterstitial1_3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1_3";
    String adInterstitial1_4 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1_4";
    String adInterstitial1_5 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1_5";

    /**
     * Navigation slot ad units, tried in the same first-loaded-wins order when adsCount reaches
     * adsA.
     */
    String adInterstitial2_1 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2_1";
    String adInterstitial2_2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2_2";
    String adInterstitial2_3 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2_3";
    String adInterstitial2_4 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2_4";
    String adInterstitial2_5 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2_5";


    /**
     * Each view keeps its own loaded ads, whose callbacks change this view's state.
     */
    public InterstitialAd mInterstitialAd1_1;
    public InterstitialAd mInterstitialAd1_2;
    public InterstitialAd mInterstitialAd1_3;
    public InterstitialAd mInterstitialAd1_4;
    public InterstitialAd mInterstitialAd1_5;

    /**
     * Navigation slots. They are non-null only between a successful load and the show or dismissal
     * that clears them.
     */
    public InterstitialAd mInterstitialAd2_1;
    public InterstitialAd mInterstitialAd2_2;
    public InterstitialAd mInterstitialAd2_3;
    public InterstitialAd mInterstitialAd2_4;
    public InterstitialAd mInterstitialAd2_5;



    /**
     * The hosting activity seen through its MyAdListener interface. onDraw asks it to show the
     * banner on every frame.
     */
    private final MyAdListener myAdListener;



    /**
     * Draws one frame for the current mode, decoding bitmaps lazily. It picks the item frame and
     * fires vibration and phase sounds from elapsedTime, then posts the runnable that drives the
     * next frame. Its order matters: load, pick the frame, scale, draw the background, recycle the
     * old screen, then draw the item and buttons.
     */
    @Override
    protected void onDraw(Canvas canvas) {



        // Made fresh each frame. It is used only for the background pick and for the ad interval.
        Random random = new Random();

        sb = new StringBuilder();

        // The canvas size is cached in fields because onTouchEvent hit-tests against it. Before
        // the first draw these are 0 and no button can be hit.
        canvX = canvas.getWidth();
        canvY = canvas.getHeight();

        // Layout for a 1080 px wide canvas: buttonSize = 180 and paddingDelta = 27 (assigned
        // inline below). buttonStartSize = 1080 - 360 - 108 = 612, and the start button is drawn
        // 612 x 204.
        buttonSize = (canvX) / 6;
        buttonStartSize = canvX - 2*buttonSize - 4*(paddingDelta = canvX/40);


        // Runs once per view. Starting from a stored 0, the first open saves 1, and the like
        // button appears from the fourth open, when openVal reaches 4.
        if (firstEntry) {
            openVal++;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();

            editor.putInt("OPENVAL", openVal);
            editor.apply();
            firstEntry = false;
        }

        if (openVal >= 4) isLikeVisible = true;


        // Action is only ever 0 or 1 here, so the banner request is repeated on every frame in
        // both modes.
        if(action == 0) {
            myAdListener.showBannerAd();
        }

        if(action == 1) {
            myAdListener.showBannerAd();
        }



//start screen start
        if (action == 0 ) {

            // startBitmapsLoaded guards the start screen bitmaps. buttonsStartRecycle clears it
            // after recycling them, so they are decoded again on the next return to the start
            // screen.
            if (!startBitmapsLoaded) {



                // Decoded at full resource size first, then replaced below by scaled copies sized
                // from this frame's canvas.
                bitmap_fon = BitmapFactory.decodeResource(getResources(), R.drawable.fon_home);

                bitmap_soundOn = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);

                bitmap_soundOff = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);

                bitmap_vibrateOn = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_on);

                bitmap_vibrateOff = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_off);

                bitmap_start = BitmapFactory.decodeResource(getResources(), R.drawable.start);

                bitmap_like = BitmapFactory.decodeResource(getResources(), R.drawable.like);

                bitmap_privacy = BitmapFactory.decodeResource(getResources(), R.drawable.privacy);

                // Square toggles are buttonSize wide. The start button keeps a 3:1 ratio, the same
                // 612 x 204 the touch test in onTouchEvent assumes.
                bitmap_soundOn = Bitmap.createScaledBitmap(bitmap_soundOn, (int) buttonSize, (int) buttonSize, true);
                bitmap_soundOff = Bitmap.createScaledBitmap(bitmap_soundOff, (int) buttonSize, (int) buttonSize, true);
                bitmap_vibrateOn = Bitmap.createScaledBitmap(bitmap_vibrateOn, (int) buttonSize, (int) buttonSize, true);
                bitmap_vibrateOff = Bitmap.createScaledBitmap(bitmap_vibrateOff, (int) buttonSize, (int) buttonSize, true);
                bitmap_start = Bitmap.createScaledBitmap(bitmap_start, (int) buttonStartSize, (int) buttonStartSize / 3, true);
                bitmap_like = Bitmap.createScaledBitmap(bitmap_like, (int) buttonSize, (int) buttonSize, true);
                bitmap_privacy = Bitmap.createScaledBitmap(bitmap_privacy, (int) buttonSize, (int) buttonSize, true);

                // The background is stretched to the exact canvas size with no aspect correction.
                bitmap_fon = Bitmap.createScaledBitmap(bitmap_fon, (int) canvX, (int) canvY, true);



                startBitmapsLoaded = true;
            }

            // Only one of each on/off pair is drawn, chosen by the current preference value.
            canvas.drawBitmap(bitmap_fon, 0, 0, null);

            // Right column at x = canvX - buttonSize - paddingDelta. With 1080 px, sound sits at y
            // 27..207 and vibrate at 234..414, matching the toggle hit tests.
            if (music)
                canvas.drawBitmap(bitmap_soundOn, canvX - buttonSize  - paddingDelta, paddingDelta, null);

            if (!music)
                canvas.drawBitmap(bitmap_soundOff, canvX - buttonSize  - paddingDelta, paddingDelta, null);

            if (vibrate)
                canvas.drawBitmap(bitmap_vibrateOn, canvX - buttonSize - paddingDelta, buttonSize + paddingDelta + paddingDelta, null);

            if (!vibrate)
                canvas.drawBitmap(bitmap_vibrateOff, canvX - buttonSize - paddingDelta, buttonSize + paddingDelta + paddingDelta, null);

            if (isLikeVisible) {

                // Third slot of the right column, y 441..621 at 1080 px wide. It is drawn and
                // tappable only once isLikeVisible is set.
                canvas.drawBitmap(bitmap_like, canvX - buttonSize - paddingDelta, buttonSize + paddingDelta + paddingDelta + buttonSize + paddingDelta, null);
            }

            // Privacy button in the top-left corner, x and y 27..207 at 1080 px.
            canvas.drawBitmap(bitmap_privacy, paddingDelta, paddingDelta, null);

            // Centred: at 1080 x 1920 its top-left is (234, 858), and the start hit test checks
            // the same box.
            canvas.drawBitmap(bitmap_start, canvX / 2 - buttonStartSize / 2, canvY / 2 - (buttonStartSize / 3) / 2, null);



        }
//start screen stop






        if (action == 1) {

            // gameBitmapsLoaded is set once and is not cleared in this class. Game-screen
            // backgrounds and arrows are decoded once per view.
            if (!gameBitmapsLoaded) {



                // Arrows, exit and both backgrounds are shared by all 20 screens, so they are
                // decoded together outside the per-screen loader.
                bitmap_left = BitmapFactory.decodeResource(getResources(), R.drawable.left);
                bitmap_right = BitmapFactory.decodeResource(getResources(), R.drawable.right);
                bitmap_exit = BitmapFactory.decodeResource(getResources(), R.drawable.exit);

                bitmap_fon_1 = BitmapFactory.decodeResource(getResources(), R.drawable.fon_1);
                bitmap_fon_2 = BitmapFactory.decodeResource(getResources(), R.drawable.fon_2);
                bitmap_fon_home = BitmapFactory.decodeResource(getResources(), R.drawable.fon_home);


                // Arrows are canvX/16 by canvX/8, that is 67 x 135 at 1080 px. The arrow hit tests
                // reuse these fractions.
                bitmap_left = Bitmap.createScaledBitmap(bitmap_left, (int) (canvX / 16), (int) (canvX / 8), true);
                bitmap_right = Bitmap.createScaledBitmap(bitmap_right, (int) (canvX / 16), (int) (canvX / 8), true);
                bitmap_exit = Bitmap.createScaledBitmap(bitmap_exit, (int) buttonSize, (int) buttonSize, true);

                // Backgrounds are stretched to the canvas so they can be drawn at (0, 0) with no
                // offset.
                bitmap_fon_home = Bitmap.createScaledBitmap(bitmap_fon_home, (int) canvX, (int) canvY, true);
                bitmap_fon_1 = Bitmap.createScaledBitmap(bitmap_fon_1, (int) canvX, (int) canvY, true);
                bitmap_fon_2 = Bitmap.createScaledBitmap(bitmap_fon_2, (int) canvX, (int) canvY, true);


                // Fresh game-screen setup, meaning gameBitmapsLoaded was false. It treats every
                // screen's frames as not decoded.
                for (i = 0; i <= 19; i++)
                    isItem[i] = false;

                gameBitmapsLoaded = true;

                isNewScreen = false;//для того чтобы не очищать из памяти прибавляем флаг

            }

            // screenReady is false after each navigation, finger up or ad dismissal. The block
            // below then runs once: it decodes the current screen if needed and restarts its
            // animation clock.
            if (!screenReady) {

                // Decodes only when this screen's frames are absent. Going back to a screen after
                // an ACTION_UP or ad dismissal finds the flag set and skips the decode.
                if (!isItem[screen - 1]) {

                    // Frames are decoded at resource size. Scaling happens later, per frame, on
                    // bitmap_item only.
                    if (screen == 1) {
                        bitmap_item1_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_1_1);
                        bitmap_item1_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_1_2);
                        bitmap_item1_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_1_3);


                    }

                    if (screen == 2) {
                        bitmap_item2_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_2_1);
                        bitmap_item2_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_2_2);
                        bitmap_item2_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_2_3);
                    }

                    if (screen == 3) {
                        bitmap_item3_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_3_1);
                        bitmap_item3_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_3_2);
                        bitmap_item3_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_3_3);
                    }
                    if (screen == 4) {
                        bitmap_item4_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_4_1);
                        bitmap_item4_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_4_2);
                        bitmap_item4_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_4_3);
                    }

                    // Screens 5, 6, 11 and 12 have two frames and are animated by the two-phase
                    // branch further down.
                    if (screen == 5) {
                        bitmap_item5_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_5_1);
                        bitmap_item5_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_5_2);
                    }

                    if (screen == 6) {
                        bitmap_item6_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_6_1);
                        bitmap_item6_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_6_2);
                    }
                    // Screens 7 to 10 have five frames. Frames 4 and 5 are used only in their
                    // longer 12-unit cycle.
                    if (screen == 7) {
                        bitmap_item7_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_7_1);
                        bitmap_item7_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_7_2);
                        bitmap_item7_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_7_3);
                        bitmap_item7_4 = BitmapFactory.decodeResource(getResources(), R.drawable.item_7_4);
                        bitmap_item7_5 = BitmapFactory.decodeResource(getResources(), R.drawable.item_7_5);
                    }
                    if (screen == 8) {
                        bitmap_item8_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_8_1);
                        bitmap_item8_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_8_2);
                        bitmap_item8_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_8_3);
                        bitmap_item8_4 = BitmapFactory.decodeResource(getResources(), R.drawable.item_8_4);
                        bitmap_item8_5 = BitmapFactory.decodeResource(getResources(), R.drawable.item_8_5);
                    }
                    if (screen == 9) {
                        bitmap_item9_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_9_1);
                        bitmap_item9_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_9_2);
                        bitmap_item9_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_9_3);
                        bitmap_item9_4 = BitmapFactory.decodeResource(getResources(), R.drawable.item_9_4);
                        bitmap_item9_5 = BitmapFactory.decodeResource(getResources(), R.drawable.item_9_5);
                    }
                    if (screen == 10) {
                        bitmap_item10_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_10_1);
                        bitmap_item10_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_10_2);
                        bitmap_item10_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_10_3);
                        bitmap_item10_4 = BitmapFactory.decodeResource(getResources(), R.drawable.item_10_4);
                        bitmap_item10_5 = BitmapFactory.decodeResource(getResources(), R.drawable.item_10_5);
                    }
                    if (screen == 11) {
                        bitmap_item11_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_11_1);
                        bitmap_item11_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_11_2);
                    }
                    if (screen == 12) {
                        bitmap_item12_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_12_1);
                        bitmap_item12_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_12_2);
                    }
                    if (screen == 13) {
                        bitmap_item13_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_13_1);
                        bitmap_item13_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_13_2);
                        bitmap_item13_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_13_3);
                    }
                    if (screen == 14) {
                        bitmap_item14_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_14_1);
                        bitmap_item14_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_14_2);
                        bitmap_item14_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_14_3);
                    }

                    if (screen == 15) {
                        bitmap_item15_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_15_1);
                        bitmap_item15_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_15_2);
                        bitmap_item15_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_15_3);
                    }
                    if (screen == 16) {
                        bitmap_item16_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_16_1);
                        bitmap_item16_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_16_2);
                        bitmap_item16_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_16_3);
                    }

                    if (screen == 17) {
                        bitmap_item17_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_17_1);
                        bitmap_item17_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_17_2);
                        bitmap_item17_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_17_3);
                    }
                    if (screen == 18) {
                        bitmap_item18_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_18_1);
                        bitmap_item18_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_18_2);
                        bitmap_item18_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_18_3);
                    }
                    if (screen == 19) {
                        bitmap_item19_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_19_1);
                        bitmap_item19_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_19_2);
                        bitmap_item19_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_19_3);
                    }

                    if (screen == 20) {
                        bitmap_item20_1 = BitmapFactory.decodeResource(getResources(), R.drawable.item_20_1);
                        bitmap_item20_2 = BitmapFactory.decodeResource(getResources(), R.drawable.item_20_2);
                        bitmap_item20_3 = BitmapFactory.decodeResource(getResources(), R.drawable.item_20_3);
                    }


                    // Marking the screen loaded and new lets the recycle step later in this frame
                    // free lastscreen's bitmaps.
                    isItem[screen - 1] = true;

                    isNewScreen = true;//до конкретного экрана

                }

                // Restarting the clock here means each navigation, release or ad dismissal begins
                // the animation from its first phase.
                screenReady = true;

                elapsedTime = 0;

            }

            // At rest, every screen shows frame 1.
            if (!isAction) {
                if (screen == 1) bitmap_item = bitmap_item1_1;
                if (screen == 2) bitmap_item = bitmap_item2_1;
                if (screen == 3) bitmap_item = bitmap_item3_1;
                if (screen == 4) bitmap_item = bitmap_item4_1;
                if (screen == 5) bitmap_item = bitmap_item5_1;
                if (screen == 6) bitmap_item = bitmap_item6_1;
                if (screen == 7) bitmap_item = bitmap_item7_1;
                if (screen == 8) bitmap_item = bitmap_item8_1;
                if (screen == 9) bitmap_item = bitmap_item9_1;
                if (screen == 10) bitmap_item = bitmap_item10_1;
                if (screen == 11) bitmap_item = bitmap_item11_1;
                if (screen == 12) bitmap_item = bitmap_item12_1;
                if (screen == 13) bitmap_item = bitmap_item13_1;
                if (screen == 14) bitmap_item = bitmap_item14_1;
                if (screen == 15) bitmap_item = bitmap_item15_1;
                if (screen == 16) bitmap_item = bitmap_item16_1;
                if (screen == 17) bitmap_item = bitmap_item17_1;
                if (screen == 18) bitmap_item = bitmap_item18_1;
                if (screen == 19) bitmap_item = bitmap_item19_1;
                if (screen == 20) bitmap_item = bitmap_item20_1;
            }


            // During a press, the frame depends on elapsedTime, which grows by 2 per runnable (0,
            // 2, 4, ...).
            if (isAction) {

                // Multi-frame screens. Three-frame ones show frame 2 at 0 and 2, frame 3 at 4, and
                // restart at 6. Five-frame ones show 2, 3, 4 at 6 and 8, then 5 at 10, and restart
                // at 12.
                if (screen != 5 && screen != 6 && screen != 11 && screen != 12) {

                    if (elapsedTime < 3) {

                        if (screen == 1) bitmap_item = bitmap_item1_2;
                        if (screen == 2) bitmap_item = bitmap_item2_2;
                        if (screen == 3) bitmap_item = bitmap_item3_2;
                        if (screen == 4) bitmap_item = bitmap_item4_2;

                        if (screen == 7) bitmap_item = bitmap_item7_2;
                        if (screen == 8) bitmap_item = bitmap_item8_2;
                        if (screen == 9) bitmap_item = bitmap_item9_2;
                        if (screen == 10) bitmap_item = bitmap_item10_2;

                        if (screen == 13) bitmap_item = bitmap_item13_2;
                        if (screen == 14) bitmap_item = bitmap_item14_2;
                        if (screen == 15) bitmap_item = bitmap_item15_2;
                        if (screen == 16) bitmap_item = bitmap_item16_2;

                        if (screen == 17) bitmap_item = bitmap_item17_2;
                        if (screen == 18) bitmap_item = bitmap_item18_2;
                        if (screen == 19) bitmap_item = bitmap_item19_2;
                        if (screen == 20) bitmap_item = bitmap_item20_2;

                        // Fires once per cycle when vibrate is on: 50 ms on screens 3, 4, 13 and
                        // 14, and 800 ms on the others. isVibrate is set even when vibrate is off,
                        // so the check is skipped for the rest of the cycle.
                        if (!isVibrate){
                            if (vibrate) {
                                if (screen == 3 || screen == 4 || screen == 13 || screen == 14) {
                                    v.vibrate(50);
                                } else {
                                    v.vibrate(800);
                                }
                            }

                            isVibrate=true;
                        }
                    }

                    if (elapsedTime >= 3 && elapsedTime < 6) {

                        if (screen == 1) bitmap_item = bitmap_item1_3;
                        if (screen == 2) bitmap_item = bitmap_item2_3;
                        if (screen == 3) bitmap_item = bitmap_item3_3;
                        if (screen == 4) bitmap_item = bitmap_item4_3;

                        if (screen == 7) bitmap_item = bitmap_item7_3;
                        if (screen == 8) bitmap_item = bitmap_item8_3;
                        if (screen == 9) bitmap_item = bitmap_item9_3;
                        if (screen == 10) bitmap_item = bitmap_item10_3;

                        if (screen == 13) bitmap_item = bitmap_item13_3;
                        if (screen == 14) bitmap_item = bitmap_item14_3;
                        if (screen == 15) bitmap_item = bitmap_item15_3;
                        if (screen == 16) bitmap_item = bitmap_item16_3;

                        if (screen == 17) bitmap_item = bitmap_item17_3;
                        if (screen == 18) bitmap_item = bitmap_item18_3;
                        if (screen == 19) bitmap_item = bitmap_item19_3;
                        if (screen == 20) bitmap_item = bitmap_item20_3;

                    }


                    // In this window, three-frame screens restart the cycle and leave bitmap_item
                    // at frame 3 for this draw. The five-frame screens instead move on to frame 4.
                    if (elapsedTime >= 6 && elapsedTime < 9) {

                        if (screen == 1) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 2){
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 3) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 4) {
                            elapsedTime=0; isVibrate=false;
                        }


                        if (screen == 7) bitmap_item = bitmap_item7_4;
                        if (screen == 8) bitmap_item = bitmap_item8_4;
                        if (screen == 9) bitmap_item = bitmap_item9_4;
                        if (screen == 10) bitmap_item = bitmap_item10_4;

                        if (screen == 13) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 14){
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 15) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 16) {
                            elapsedTime=0; isVibrate=false;
                        }

                        if (screen == 17){
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 18) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 19) {
                            elapsedTime=0; isVibrate=false;
                        }
                        if (screen == 20) {
                            elapsedTime=0; isVibrate=false;
                        }

                    }

                    // Only the five-frame screens reach this window; the others were reset to 0 at
                    // 6.
                    if (elapsedTime >= 9 && elapsedTime < 12) {

                        if (screen == 7) bitmap_item = bitmap_item7_5;
                        if (screen == 8) bitmap_item = bitmap_item8_5;
                        if (screen == 9) bitmap_item = bitmap_item9_5;
                        if (screen == 10) bitmap_item = bitmap_item10_5;

                    }


                    // End of a five-frame cycle. Clearing isVibrate lets the next cycle vibrate
                    // again.
                    if (elapsedTime >= 12) {
                        elapsedTime=0; isVibrate=false;
                    }



                } else {
                    // экраны с двумя звуками: первая фаза
                    if (elapsedTime < 10) {

                        // First half of a two-phase cycle (elapsedTime 0..8): frame 2 and phase
                        // sound 1. isPlayed1 keeps the sound from restarting on each frame.
                        if (screen == 5) {
                            bitmap_item = bitmap_item5_2;
                            if (music && !isPlayed1) {
                                sp.play(sound_05_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                // The stream ID returned by the second play call is kept in
                                // soundStop, and that is what the cycle end and finger release
                                // stop.
                                soundStop=sp.play(sound_05_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed1 = true;
                            }
                        }
                        if (screen == 6) {
                            bitmap_item = bitmap_item6_2;
                            if (music && !isPlayed1) {
                                sp.play(sound_06_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_06_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed1 = true;
                            }
                        }

                        if (screen ==11 ) {
                            bitmap_item = bitmap_item11_2;
                            if (music && !isPlayed1) {
                                sp.play(sound_11_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_11_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed1 = true;
                            }
                        }
                        if (screen == 12){
                            bitmap_item = bitmap_item12_2;
                            if (music && !isPlayed1) {
                                sp.play(sound_12_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_12_1, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed1 = true;
                            }
                        }

                        // Two-phase screens always vibrate for 50 ms, once per cycle.
                        if (!isVibrate){
                            if (vibrate) {
                                v.vibrate(50);
                            }

                            isVibrate=true;
                        }

                    }

                    // Second half (elapsedTime 10..18): the item drops back to frame 1 and phase
                    // sound 2 plays once.
                    if (elapsedTime >= 10 && elapsedTime < 20) {

                        if (screen == 5){
                            bitmap_item = bitmap_item5_1;
                            if (music && !isPlayed2) {
                                sp.play(sound_05_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_05_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed2 = true;
                            }
                        }
                        if (screen == 6){
                            bitmap_item = bitmap_item6_1;
                            if (music && !isPlayed2) {
                                sp.play(sound_06_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_06_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed2 = true;
                            }
                        }

                        if (screen ==11 ){
                            bitmap_item = bitmap_item11_1;
                            if (music && !isPlayed2) {
                                sp.play(sound_11_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_11_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed2 = true;
                            }
                        }
                        if (screen == 12){
                            bitmap_item = bitmap_item12_1;
                            if (music && !isPlayed2) {
                                sp.play(sound_12_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                soundStop=sp.play(sound_12_2, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
                                isPlayed2 = true;
                            }
                        }

                    }

                    // At 20 the cycle restarts. The phase flags are cleared so both sounds play
                    // again, and the running phase sound is stopped.
                    if (elapsedTime >= 20) {

                        elapsedTime=0; isPlayed1=false; isPlayed2=false; sp.stop(soundStop); isVibrate=false;

                    }

                }

            }

            // nextInt(3) yields 0..2, so adsA becomes 2, 3 or 4 arrow taps until the next
            // navigation ad try.
            if (!isAds){
                adsA= random.nextInt(3)+2;//2-4
                isAds=true;
            }


            // The chosen frame is scaled to the full canvas on every draw, and bitmap_item then
            // refers to that scaled copy.
            bitmap_item = Bitmap.createScaledBitmap(bitmap_item, (int) canvX, (int) canvY, true);

            // Picked once per screen change: nextInt(2) + 1 gives 1 or 2, and it stays until
            // randomFon is cleared again.
            if (!randomFon) {
                fon_scr = random.nextInt(2)  + 1;
                randomFon = true;
            }

            if (fon_scr == 1) canvas.drawBitmap(bitmap_fon_1, 0, 0, null);
            if (fon_scr == 2) canvas.drawBitmap(bitmap_fon_2, 0, 0, null);




            // Frees the previous screen once its replacement is decoded. Example: going from
            // screen 3 to 4 decodes 4 and sets isNewScreen. Here lastscreen 3 != 4 and isItem[2]
            // is true, so screen 3's frames are recycled and isItem[2] is cleared.
            // Non-short-circuit & evaluates all three terms; none has side effects.
            if (isNewScreen&(lastscreen != screen)&isItem[lastscreen - 1]) {//очистка не будет если isItem false

                itemsRecycle();

                isNewScreen = false;

            }




            // Item, then arrows and exit, so the controls sit on top of the item frame.
            canvas.drawBitmap(bitmap_item, 0, 0, null);

            // Left arrow at x = canvX/30 (36 at 1080 px) and right arrow mirrored against the
            // right edge, both vertically centred on canvY/2.
            canvas.drawBitmap(bitmap_left, canvX / 30, canvY / 2 - canvX / 16, null);
            canvas.drawBitmap(bitmap_right, canvX - canvX / 30 - canvX / 16, canvY / 2 - canvX / 16, null);

            // Exit shares the top-right slot that the sound toggle uses on the start screen.
            canvas.drawBitmap(bitmap_exit, canvX - buttonSize - paddingDelta, paddingDelta, null);

        }





        // A Handler made on the drawing (main) thread posts its runnable back to that thread. This
        // drives the redraw loop: each draw schedules one runnable, and each runnable requests one
        // more draw.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            // The timers below are raised before the requested draw happens, so the next onDraw
            // already sees the +2.
            postInvalidate();
             elapsedTime = elapsedTime + speedHandler;

             allPlayedTime = allPlayedTime + speedHandler;

                 musicHandler = musicHandler + speedHandler;

            }
        }, speedHandler);
    }

    /**
     * Recycles every frame bitmap of lastscreen and clears its isItem flag, so a later visit
     * decodes it again. Each branch frees exactly the frames the loader decodes for that screen.
     * It runs only from onDraw's recycle check, after the new screen's frames have been decoded.
     */
    private void itemsRecycle() {

        // освобождаем картинки предыдущего экрана


        if(lastscreen==1) { bitmap_item1_1.recycle(); bitmap_item1_2.recycle(); bitmap_item1_3.recycle();  }
        if(lastscreen==2) { bitmap_item2_1.recycle(); bitmap_item2_2.recycle(); bitmap_item2_3.recycle();  }

        if(lastscreen==3) { bitmap_item3_1.recycle(); bitmap_item3_2.recycle(); bitmap_item3_3.recycle();  }
        if(lastscreen==4) { bitmap_item4_1.recycle(); bitmap_item4_2.recycle(); bitmap_item4_3.recycle();  }

        if(lastscreen==5) { bitmap_item5_1.recycle(); bitmap_item5_2.recycle();  }
        if(lastscreen==6) { bitmap_item6_1.recycle(); bitmap_item6_2.recycle();  }

        if(lastscreen==7){ bitmap_item7_1.recycle(); bitmap_item7_2.recycle(); bitmap_item7_3.recycle(); bitmap_item7_4.recycle(); bitmap_item7_5.recycle(); }
        if(lastscreen==8) { bitmap_item8_1.recycle(); bitmap_item8_2.recycle(); bitmap_item8_3.recycle(); bitmap_item8_4.recycle(); bitmap_item8_5.recycle(); }
        if(lastscreen==9) { bitmap_item9_1.recycle(); bitmap_item9_2.recycle(); bitmap_item9_3.recycle(); bitmap_item9_4.recycle(); bitmap_item9_5.recycle(); }
        if(lastscreen==10) { bitmap_item10_1.recycle(); bitmap_item10_2.recycle(); bitmap_item10_3.recycle(); bitmap_item10_4.recycle(); bitmap_item10_5.recycle(); }

        if(lastscreen==11) { bitmap_item11_1.recycle(); bitmap_item11_2.recycle();  }
        if(lastscreen==12) { bitmap_item12_1.recycle(); bitmap_item12_2.recycle();  }

        if(lastscreen==13) { bitmap_item13_1.recycle(); bitmap_item13_2.recycle();bitmap_item13_3.recycle();   }
        if(lastscreen==14) { bitmap_item14_1.recycle(); bitmap_item14_2.recycle(); bitmap_item14_3.recycle();  }

        if(lastscreen==15) { bitmap_item15_1.recycle(); bitmap_item15_2.recycle(); bitmap_item15_3.recycle();  }
        if(lastscreen==16) { bitmap_item16_1.recycle(); bitmap_item16_2.recycle(); bitmap_item16_3.recycle();  }

        if(lastscreen==17) { bitmap_item17_1.recycle(); bitmap_item17_2.recycle(); bitmap_item17_3.recycle();  }
        if(lastscreen==18) { bitmap_item18_1.recycle(); bitmap_item18_2.recycle(); bitmap_item18_3.recycle();  }

        if(lastscreen==19) { bitmap_item19_1.recycle(); bitmap_item19_2.recycle(); bitmap_item19_3.recycle();  }
        if(lastscreen==20) { bitmap_item20_1.recycle(); bitmap_item20_2.recycle(); bitmap_item20_3.recycle();  }

        // lastscreen is 1..20 here, because it is only ever copied from screen.
        isItem[lastscreen-1]=false;

    }

    /**
     * Routes touches by mode. Finger-down hit-tests the buttons or the item. Finger-up ends a
     * press, stopping its sound and vibration. Returning true keeps this view receiving the rest
     * of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This local shadows the mode field, which is why the mode is read as this.action below.
        int action = event.getActionMasked();
        int index = event.getActionIndex();

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                // Only the first pointer's position is tested; secondary pointers just trigger a
                // redraw.
                touchX = event.getX(0);
                touchY = event.getY(0);

                //start
                if (this.action == 0 ) {


                    isNewScreen=false;//чтобы не очищался after ads

                    //start game
                    if ((touchX >= canvX / 2 - buttonStartSize / 2) && (touchX <= canvX / 2 + buttonStartSize / 2)
                            && (touchY >= canvY / 2 - (buttonStartSize / 3 / 2)) && (touchY <= canvY / 2 + (buttonStartSize / 3 / 2))) {

                        // The start box is canvX/2 ± buttonStartSize/2 by canvY/2 ±
                        // buttonStartSize/6, which is x 234..846 and y 858..1062 at 1080 x 1920.
                        // Recycling here clears startBitmapsLoaded, so any frame drawn while
                        // action is still 0 decodes them again.
                        buttonsStartRecycle();

                        // If a slot has an ad ready it is shown, and the switch to the game
                        // happens in its dismissal callback. Otherwise the else branch switches
                        // right away.
                        if (mInterstitialAd1_1 != null) {
                            mInterstitialAd1_1.show((Activity) getContext());

                            // Zeroing allPlayedTime here matters in the else branch: action
                            // becomes 1 within this same event, so the game block below also tests
                            // this tap. Its press check needs allPlayedTime >= 4, so the tap
                            // cannot also start the item animation.
                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                        } else if (mInterstitialAd1_2 != null) {
                            mInterstitialAd1_2.show((Activity) getContext());

                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                        } else if (mInterstitialAd1_3 != null) {
                            mInterstitialAd1_3.show((Activity) getContext());

                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                        } else if (mInterstitialAd1_4 != null) {
                            mInterstitialAd1_4.show((Activity) getContext());

                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                        } else if (mInterstitialAd1_5 != null) {
                            mInterstitialAd1_5.show((Activity) getContext());

                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                        } else {//если реклама не попалась в этой попытке

                            this.action = 1;//переходим сразу к первому скрину

                            isVibrate = false;
                            allPlayedTime = 0;
                            musicHandler = 0;

                            // In the direct path the click plays here. In the ad path the
                            // dismissal callback plays it.
                            clickSound();
                        }

                    }


                    //privacy
                    if ((touchX > paddingDelta) & (touchX <= paddingDelta + buttonSize)
                            & (touchY >= paddingDelta) & (touchY <= buttonSize + paddingDelta)) {

                        // Opens the privacy page through ACTION_VIEW, using the hosting activity
                        // as context.
                        clickSound();

                        Uri u = Uri.parse("https://apps.example/privacy");

                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, u));


                    }


                    //music on
                    if ((music) & (musicHandler >= 50) &
                            (touchX > canvX - buttonSize - paddingDelta) & (touchX <= canvX - paddingDelta)
                            & (touchY >= paddingDelta) & (touchY <= buttonSize + paddingDelta)) {
                        // Both toggle blocks test the same box. Zeroing musicHandler is what keeps
                        // the second block, which needs musicHandler >= 50, from flipping music
                        // straight back during this same touch. No click sounds when turning music
                        // off, since clickSound is silent once music is false.
                        music = false;
                        musicHandler = 0;

                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                        editor1.putBoolean("MUSIC", false);
                        editor1.apply();

                    }



                    // Turning music on plays the click after the flag is set, so the click is
                    // audible.
                    if ((!music) & (musicHandler >= 50) &
                            (touchX > canvX - buttonSize - paddingDelta) & (touchX <= canvX - paddingDelta)
                            & (touchY >= paddingDelta) & (touchY <= buttonSize + paddingDelta)) {
                        music = true;
                        musicHandler = 0;
                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                        editor1.putBoolean("MUSIC", true);
                        editor1.apply();

                        clickSound();
                    }

                    //vibrate on
                    if ((vibrate) & (musicHandler >= 50)&
                            (touchX > canvX - buttonSize -  paddingDelta) &
                            (touchX <= canvX - paddingDelta) &
                            (touchY >= paddingDelta + buttonSize + paddingDelta) &
                            (touchY <= paddingDelta + buttonSize + paddingDelta + buttonSize)) {
                        // The vibrate pair uses the same musicHandler gate. Resetting it blocks
                        // both the opposite block in this touch and any toggle in the next 25
                        // runnables.
                        vibrate = false;
                        musicHandler = 0;
                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                        editor1.putBoolean("VIBRATE", false);
                        editor1.apply();

                        clickSound();
                    }


                    if ((!vibrate) & (musicHandler >= 50)&
                            (touchX > canvX - buttonSize - paddingDelta) &
                            (touchX <= canvX - paddingDelta) &
                            (touchY >= paddingDelta + buttonSize + paddingDelta) &
                            (touchY <= paddingDelta + buttonSize + paddingDelta + buttonSize)) {

                        vibrate = true;

                        musicHandler = 0;

                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                        editor1.putBoolean("VIBRATE", true);
                        editor1.apply();

                        clickSound();
                    }

                    //market open
                    if ((isLikeVisible) &
                            (touchX > canvX - buttonSize - paddingDelta) &
                            (touchX <= canvX - paddingDelta) &
                            (touchY >= paddingDelta + buttonSize + paddingDelta + buttonSize + paddingDelta) &
                            (touchY <= paddingDelta + buttonSize + paddingDelta + buttonSize + paddingDelta + buttonSize)) {

                        // Tries the store app's market: scheme first. If no activity handles it,
                        // ActivityNotFoundException is caught and the web store page opens
                        // instead.
                        clickSound();

                        try {

                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                        } catch (ActivityNotFoundException anfe) {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                        }
                    }

                }








                // Also reached on the same touch that just switched action to 1 through the start
                // button, which is why the start path resets allPlayedTime.
                if (this.action == 1) {



                    //left <
                    if ((touchX >= 0) & (touchX <= canvX / 16 + canvX / 30)
                            & (touchY >= canvY / 2 - canvX / 16) & (touchY <= canvY / 2 + canvX / 16)) {


                        // right records the direction, so a navigation-ad dismissal can later move
                        // the screen the same way.
                        right = false;

                        // Every left or right tap counts toward the next ad, even when no ad ends
                        // up shown.
                        adsCount++;

                        // Recorded before screen changes, so onDraw knows which screen's frames to
                        // free.
                        lastscreen=screen;

                        isNewScreen=false;

                        // A screen change asks for a new background pick. In the ad path the pick
                        // happens on the frames drawn during the ad, before the screen actually
                        // changes.
                        randomFon=false;


                        // Example with adsA = 5: taps 1-4 navigate at once, and tap 5 shows the
                        // first loaded navigation ad while the screen waits for its dismissal. If
                        // no slot is loaded, the tap navigates now and adsCount is not reset, so
                        // every later tap tries again.
                        if (adsCount >= adsA) {

                            if (mInterstitialAd2_1 != null) {
                                mInterstitialAd2_1.show((Activity) getContext());
                            } else if (mInterstitialAd2_2 != null) {
                                mInterstitialAd2_2.show((Activity) getContext());
                            } else if (mInterstitialAd2_3 != null) {
                                mInterstitialAd2_3.show((Activity) getContext());
                            } else if (mInterstitialAd2_4 != null) {
                                mInterstitialAd2_4.show((Activity) getContext());
                            } else if (mInterstitialAd2_5 != null) {
                                mInterstitialAd2_5.show((Activity) getContext());
                            } else {//если реклама не попалась в этой попытке

                                // Left wraps from screen 1 to 20. Otherwise it steps down by one.
                                if (screen == 1) {
                                    screen = 20;
                                } else {
                                    screen = screen - 1;
                                }

                                clickSound();

                                // Clearing screenReady makes the next frame decode the new screen
                                // if needed and restart its animation.
                                screenReady = false;


                                // Ends any running press, so the new screen starts on its rest
                                // frame.
                                isAction = false;

                                isVibrate = false;

                            }

                        } else {

                            // Same step as the no-ad branch above. Both paths must clear
                            // screenReady and the press state.
                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                            clickSound();

                            screenReady = false;


                            isAction = false;

                            isVibrate = false;

                        }


                    }


                    //right >
                    if ((touchX >= canvX - canvX / 30 - canvX / 16) & (touchX <= canvX)
                            & (touchY >= canvY / 2 - canvX / 16) & (touchY <= canvY / 2 + canvX / 16)) {

                        // The right arrow box spans x canvX - canvX/30 - canvX/16 to canvX
                        // (976.5..1080 at 1080 px) and the same vertical band as the left arrow.
                        right = true;

                        adsCount++;


                        lastscreen=screen;

                        isNewScreen=false;

                        randomFon=false;

                        // Same ad gate as the left arrow. The screen moves forward now if no ad is
                        // loaded, or in the dismissal callback otherwise.
                        if (adsCount >= adsA) {

                            if (mInterstitialAd2_1 != null) {
                                mInterstitialAd2_1.show((Activity) getContext());
                            } else if (mInterstitialAd2_2 != null) {
                                mInterstitialAd2_2.show((Activity) getContext());
                            } else if (mInterstitialAd2_3 != null) {
                                mInterstitialAd2_3.show((Activity) getContext());
                            } else if (mInterstitialAd2_4 != null) {
                                mInterstitialAd2_4.show((Activity) getContext());
                            } else if (mInterstitialAd2_5 != null) {
                                mInterstitialAd2_5.show((Activity) getContext());
                            } else {//если реклама не попалась в этой попытке

                                // Right wraps from 20 to 1. Otherwise it steps up by one.
                                if (screen == 20) {
                                    screen = 1;
                                } else {
                                    screen = screen + 1;
                                }

                                clickSound();


                                screenReady = false;


                                isAction = false;

                                isVibrate = false;

                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                            clickSound();

                            screenReady = false;


                            isAction = false;

                            isVibrate = false;

                        }

                    }



                    // A press starts only when no press is running and at least 4 timer units have
                    // passed since the game was entered, which is two runnables.
                    if ((allPlayedTime >= 4) & !isAction) {
                        // The press box is the middle two-thirds of the width and all but canvY/16
                        // at top and bottom. At 1080 x 1920 that is x 180..900 and y 120..1800,
                        // which lies inside the arrow boxes' horizontal gap.
                        if ((touchX >= canvX / 2 - canvX / 3) & (touchX <= canvX / 2 + canvX / 3)) {
                            if ((touchY <= canvY - canvY / 16)
                                    & (touchY >= canvY / 16)) {

                                // Starting from 0 makes the press show frame 2 and vibrate on the
                                // very next frame.
                                elapsedTime = 0;

                                isAction = true;

                                if (music) {
                                    if(screen!=5&&screen!=6) //for loop
                                    {
                                        // Loops until stopped (-1). Screens 5 and 6 are skipped
                                        // here; their phase sounds are played by onDraw instead.
                                        sp.play(sound[screen-1], 1, 1, 1, -1, 1); // цикл: 0 - один раз, -1 - бесконечно

                                        // The stream ID returned by this second call is kept in
                                        // soundStop, and that ID is what finger-up and
                                        // ACTION_POINTER_UP pass to stop().
                                        soundStop = sp.play(sound[screen - 1], 1, 1, 1, -1, 1); // цикл: 0 - один раз, -1 - бесконечно
                                    }
                                }
                            }
                        }
                    }



                    // exit
                    if ((touchX > canvX - buttonSize - paddingDelta) & (touchX <= canvX - paddingDelta)
                            & (touchY >= paddingDelta) & (touchY <= buttonSize + paddingDelta)) {

                        // Checked even during a press. A loaded start/exit ad is shown first, and
                        // its dismissal returns to the start screen.
                        randomFon=false;

                        // allPlayedTime is zeroed only when an ad is shown. The direct path just
                        // switches action to 0.
                        if (mInterstitialAd1_1 != null) {
                            mInterstitialAd1_1.show((Activity) getContext());

                            allPlayedTime = 0;

                        } else if (mInterstitialAd1_2 != null) {
                            mInterstitialAd1_2.show((Activity) getContext());

                            allPlayedTime = 0;

                        } else if (mInterstitialAd1_3 != null) {
                            mInterstitialAd1_3.show((Activity) getContext());

                            allPlayedTime = 0;

                        } else if (mInterstitialAd1_4 != null) {
                            mInterstitialAd1_4.show((Activity) getContext());

                            allPlayedTime = 0;

                        } else if (mInterstitialAd1_5 != null) {
                            mInterstitialAd1_5.show((Activity) getContext());

                            allPlayedTime = 0;

                        } else {//если реклама не попалась в этой попытке

                            this.action = 0;//переходим сразу к первому скрину

                            clickSound();

                        }

                    }

                }

                // Requests a redraw so mode or screen changes appear without waiting for the
                // runnable loop.
                postInvalidate();

                break;

            // A second finger only forces a redraw. Pointers at higher indexes are ignored.
            case MotionEvent.ACTION_POINTER_DOWN:

                if (index == 1) {

                    postInvalidate();

                }
                break;


            // The reset lines below run twice in a row. Repeating them has the same result, since
            // stop and cancel on an already stopped stream or vibrator change nothing further.
            case MotionEvent.ACTION_UP:

                postInvalidate();



                    isSoundPlayed=false;

                    isPlayed1=false;
                    isPlayed2=false;

                    // Cancels any vibration still running, for example the 800 ms one, as soon as
                    // the finger lifts.
                    v.cancel();
                    sp.stop(soundStop);


                // Releasing the finger ends the press. It stops the looped sound and vibration and
                // clears the per-phase sound flags. Clearing screenReady means the next frame
                // re-enters the load block and zeroes elapsedTime.
                isAction=false;
                elapsedTime=0;

                isSoundPlayed=false;

                isPlayed1=false;
                isPlayed2=false;

                v.cancel();
                sp.stop(soundStop);

                screenReady=false;


                postInvalidate();

                break;

            // Lifting a secondary finger ends the press exactly like the last finger going up,
            // even if the first finger is still down.
            case MotionEvent.ACTION_POINTER_UP:

                isAction=false;
                elapsedTime=0;

                isSoundPlayed=false;

                isPlayed1=false;
                isPlayed2=false;

                v.cancel();
                sp.stop(soundStop);

                screenReady=false;

                postInvalidate();
                break;


        }


        // Consumes every event, including unhandled action types.
        return true;
    }

    /**
     * Loads saved settings, the vibrator, all sounds and the first batch of ads. The activity must
     * implement MyAdListener, or the cast below throws. Being an Activity also lets the ad show
     * calls cast getContext().
     */
    public DrawView(Activity activity) {

        super(activity);

        // Makes the first onDraw count this open.
        firstEntry=true;

        // начальное значение true
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Settings default to on when no value has been saved yet.
        music = preferences.getBoolean("MUSIC", true);

        vibrate = preferences.getBoolean("VIBRATE", true);

        // The saved open count. onDraw adds 1 and writes it back on the first frame.
        openVal = preferences.getInt("OPENVAL", 0);


        myAdListener = (MyAdListener) activity;

        // Fetched once; onDraw and finger release use it for vibrate and cancel.
        v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        p =new Paint();

        //запускаем звуковой процесс

        int maxStreams = 1;
        int streamType = AudioManager.STREAM_MUSIC;
        // A single stream means only one sound plays at a time. Starting a new one ends the one
        // that is playing, so item sounds and clicks cut each other off.
        sp = new SoundPool(maxStreams, streamType, 0);

        // SoundPool loads these asynchronously. A play call made before a load finishes may play
        // nothing.
        sound[0] = sp.load(getContext(), R.raw.sound_01, 1);
        sound[1] = sp.load(getContext(), R.raw.sound_02, 1);
        sound[2] = sp.load(getContext(), R.raw.sound_03, 1);
        sound[3] = sp.load(getContext(), R.raw.sound_04, 1);

        // Phase sounds are kept in their own fields, not in sound[], and used only by the
        // two-phase branch of onDraw.
        sound_05_1 = sp.load(getContext(), R.raw.sound_05_1, 1);
        sound_05_2 = sp.load(getContext(), R.raw.sound_05_2, 1);

        sound_06_1 = sp.load(getContext(), R.raw.sound_06_1, 1);
        sound_06_2 = sp.load(getContext(), R.raw.sound_06_2, 1);

        sound[6] = sp.load(getContext(), R.raw.sound_07, 1);
        sound[7] = sp.load(getContext(), R.raw.sound_08, 1);
        sound[8] = sp.load(getContext(), R.raw.sound_09, 1);
        sound[9] = sp.load(getContext(), R.raw.sound_10, 1);

        sound[12] = sp.load(getContext(), R.raw.sound_13, 1);
        sound[13] = sp.load(getContext(), R.raw.sound_14, 1);
        sound[14] = sp.load(getContext(), R.raw.sound_15, 1);
        sound[15] = sp.load(getContext(), R.raw.sound_16, 1);
        sound[16] = sp.load(getContext(), R.raw.sound_17, 1);
        sound[17] = sp.load(getContext(), R.raw.sound_18, 1);
        sound[18] = sp.load(getContext(), R.raw.sound_19, 1);
        sound[19] = sp.load(getContext(), R.raw.sound_20, 1);

        sound_11_1 = sp.load(getContext(), R.raw.sound_11_1, 1);
        sound_11_2 = sp.load(getContext(), R.raw.sound_11_2, 1);

        sound_12_1 = sp.load(getContext(), R.raw.sound_12_1, 1);
        sound_12_2 = sp.load(getContext(), R.raw.sound_12_2, 1);

        // Short click played by clickSound on navigation, toggles and ad dismissals.
        sound_click = sp.load(getContext(), R.raw.click, 1);


//Start Google Ad --------------------------

        requestNewInterstitial1_1();

        // All ten slots start loading at once. Show paths take the first loaded slot in each
        // group, so several ready ads can be queued.
        requestNewInterstitial1_2();

        requestNewInterstitial1_3();

        requestNewInterstitial1_4();

        requestNewInterstitial1_5();

        // Navigation slots, used only by the arrow taps.
        requestNewInterstitial2_1();

        requestNewInterstitial2_2();

        requestNewInterstitial2_3();

        requestNewInterstitial2_4();

        requestNewInterstitial2_5();

//Stop Google Ad --------------------------

    }

    //Start Google Ad -----------------------------

//first
    public void requestNewInterstitial1_1() {
        // Loads one start/exit slot ad. On success it stores the ad and attaches callbacks. On
        // dismissal they toggle the mode and reload the slot, and a failed show is handled as a
        // dismissal. A failed load retries at once with no delay.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial1_1, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Non-null marks the slot as ready. The show code in onTouchEvent tests exactly
                // this.
                mInterstitialAd1_1 = interstitialAd;
                mInterstitialAd1_1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...
                        if (action == 0) {
                            // Dismissal completes the deferred switch: start screen to game, with
                            // allPlayedTime zeroed so a tap needs two runnables before it can
                            // start a press, or game to start screen.
                            action = 1;
                            allPlayedTime = 0;
                        } else {
                            action = 0;
                        }
                        // Played after the mode switch; it is audible only when music is on.
                        clickSound();

                        // Forces the next frame to re-run the per-screen block, which restarts the
                        // animation clock after the ad.
                        screenReady = false;
                        isAction = false;

                        // The shown ad cannot be reused, so the slot is emptied before the fresh
                        // request starts.
                        mInterstitialAd1_1 = null;

                        requestNewInterstitial1_1();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Treating a failed show as a dismissal still carries out the mode switch
                        // the tap asked for.
                        mInterstitialAd1_1 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Each failed load immediately starts another request for the same slot.
                mInterstitialAd1_1 = null;
                requestNewInterstitial1_1();
            }
        });
    }

//second
    public void requestNewInterstitial1_2() {
        // Same flow as slot 1_1 for the second start/exit unit; it only differs in the field and
        // unit it uses.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial1_2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd1_2 = interstitialAd;
                mInterstitialAd1_2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...
                        if (action == 0) {
                            action = 1;
                            allPlayedTime = 0;
                        } else {
                            action = 0;
                        }
                        clickSound();

                        screenReady = false;
                        isAction = false;

                        mInterstitialAd1_2 = null;

                        requestNewInterstitial1_2();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd1_2 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd1_2 = null;
                requestNewInterstitial1_2();
            }
        });
    }

//third

    public void requestNewInterstitial1_3() {
        // Same flow as slot 1_1 for the third start/exit unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial1_3, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd1_3 = interstitialAd;
                mInterstitialAd1_3.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...
                        if (action == 0) {
                            action = 1;
                            allPlayedTime = 0;
                        } else {
                            action = 0;
                        }
                        clickSound();

                        screenReady = false;
                        isAction = false;

                        mInterstitialAd1_3 = null;

                        requestNewInterstitial1_3();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd1_3 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd1_3 = null;
                requestNewInterstitial1_3();
            }
        });
    }

//fourth

    public void requestNewInterstitial1_4() {
        // Same flow as slot 1_1 for the fourth start/exit unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial1_4, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd1_4 = interstitialAd;
                mInterstitialAd1_4.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...
                        if (action == 0) {
                            action = 1;
                            allPlayedTime = 0;
                        } else {
                            action = 0;
                        }
                        clickSound();

                        screenReady = false;
                        isAction = false;

                        mInterstitialAd1_4 = null;

                        requestNewInterstitial1_4();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd1_4 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd1_4 = null;
                requestNewInterstitial1_4();
            }
        });
    }

//fifth

    public void requestNewInterstitial1_5() {
        // Same flow as slot 1_1 for the fifth start/exit unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial1_5, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd1_5 = interstitialAd;
                mInterstitialAd1_5.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...
                        if (action == 0) {
                            action = 1;
                            allPlayedTime = 0;
                        } else {
                            action = 0;
                        }
                        clickSound();

                        screenReady = false;
                        isAction = false;

                        mInterstitialAd1_5 = null;

                        requestNewInterstitial1_5();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd1_5 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd1_5 = null;
                requestNewInterstitial1_5();
            }
        });
    }


//Sixth
    public void requestNewInterstitial2_1() {
        // Loads one navigation slot ad. Its dismissal carries out the screen step the arrow
        // deferred, in the direction stored in right. It then resets the ad interval and reloads
        // the slot.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial2_1, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2_1 = interstitialAd;
                mInterstitialAd2_1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...

                        mInterstitialAd2_1 = null;

                        // Example: right was false and screen is 1, so dismissal moves to 20. With
                        // right true and screen 20, it moves to 1.
                        if (!right) {

                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                        }

                        clickSound();

                        // The step leaves lastscreen set by the arrow tap, so the next frame
                        // decodes the new screen and frees the old one.
                        screenReady = false;
                        isAction = false;

                        // Makes the next onDraw pick a new adsA of 2..4.
                        isAds = false;

                        // Counting restarts only after an ad was actually dismissed or failed to
                        // show.
                        adsCount=0;

                        requestNewInterstitial2_1();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd2_1 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Each failed load immediately starts another request, as for the start/exit
                // slots.
                mInterstitialAd2_1 = null;
                requestNewInterstitial2_1();
            }
        });
    }

    //Seventh

    public void requestNewInterstitial2_2() {
        // Same flow as slot 2_1 for the second navigation unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial2_2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2_2 = interstitialAd;
                mInterstitialAd2_2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...

                        mInterstitialAd2_2 = null;

                        if (!right) {

                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                        }

                        clickSound();

                        screenReady = false;
                        isAction = false;

                        isAds = false;

                        adsCount=0;

                        requestNewInterstitial2_2();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd2_2 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd2_2 = null;
                requestNewInterstitial2_2();
            }
        });
    }

    //Eighth

    public void requestNewInterstitial2_3() {
        // Same flow as slot 2_1 for the third navigation unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial2_3, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2_3 = interstitialAd;
                mInterstitialAd2_3.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...

                        mInterstitialAd2_3 = null;

                        if (!right) {

                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                        }

                        clickSound();

                        screenReady = false;
                        isAction = false;

                        isAds = false;

                        adsCount=0;

                        requestNewInterstitial2_3();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd2_3 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd2_3 = null;
                requestNewInterstitial2_3();
            }
        });
    }

    //Ninth

    public void requestNewInterstitial2_4() {
        // Same flow as slot 2_1 for the fourth navigation unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial2_4, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2_4 = interstitialAd;
                mInterstitialAd2_4.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...

                        mInterstitialAd2_4 = null;

                        if (!right) {

                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                        }

                        clickSound();

                        screenReady = false;
                        isAction = false;

                        isAds = false;

                        adsCount=0;

                        requestNewInterstitial2_4();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd2_4 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd2_4 = null;
                requestNewInterstitial2_4();
            }
        });
    }

    //Tenth

    public void requestNewInterstitial2_5() {
        // Same flow as slot 2_1 for the fifth navigation unit.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial2_5, adRequest, new InterstitialAdLoadCallback() {
            @Override
            // абстрактные методы
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2_5 = interstitialAd;
                mInterstitialAd2_5.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Если пользователь закружел рекламу, загружаем новую рекламу...

                        mInterstitialAd2_5 = null;

                        if (!right) {

                            if (screen == 1) {
                                screen = 20;
                            } else {
                                screen = screen - 1;
                            }

                        } else {

                            if (screen == 20) {
                                screen = 1;
                            } else {
                                screen = screen + 1;
                            }

                        }

                        clickSound();

                        screenReady = false;
                        isAction = false;

                        isAds = false;

                        adsCount=0;

                        requestNewInterstitial2_5();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd2_5 = null;
                        onAdDismissedFullScreenContent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // показали реклам
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd2_5 = null;
                requestNewInterstitial2_5();
            }
        });
    }



    /**
     * Plays the click once, only when music is on. With one stream it replaces whatever sound was
     * playing.
     */
    private void clickSound() {
        if (music)
            sp.play(sound_click, 1, 1, 1, 0, 1); // цикл: 0 - один раз, -1 - бесконечно
    }

    /**
     * Frees the start screen bitmaps and clears startBitmapsLoaded so they are decoded again on
     * return. bitmap_privacy is not recycled here; it is decoded again with the others.
     */
    private void buttonsStartRecycle() {
        // Cleared first, so the next start-screen frame decodes the set again even if a draw runs
        // before the game takes over.
        startBitmapsLoaded = false;
        bitmap_fon.recycle();
        bitmap_like.recycle();
        bitmap_start.recycle();

        bitmap_soundOn.recycle();
        bitmap_soundOff.recycle();
        bitmap_vibrateOn.recycle();
        bitmap_vibrateOff.recycle();

    }
}
