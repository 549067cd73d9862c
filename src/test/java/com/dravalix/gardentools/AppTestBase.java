package com.dravalix.gardentools;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity on a 1080 x 1920 screen and drives it as a user would: frames drawn, the
 * main looper run for each frame's tick, taps through the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public abstract class AppTestBase {

    ActivityController<MainActivity> controller;
    MainActivity activity;
    DrawView view;
    final Bitmap screenshot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        attach();
    }

    /** Takes the controller's current activity and its DrawView, and draws them once. */
    void attach() {
        activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of content is MainActivity's FrameLayout, whose first child is DrawView, added
        // before the banner.
        view = (DrawView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        frames(1);
    }

    /** Draws the window n times, running the main looper for each frame's tick. */
    void frames(int n) {
        for (int k = 0; k < n; k++) {
            activity.getWindow().getDecorView().draw(new Canvas(screenshot));
            // The main looper runs posted work only when idled here; 2 ms moves its clock so work
            // that is due, such as a tick or an ad dismissal, runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        }
    }

    /** A touch as the activity gets it; what it posts runs with the next frame. */
    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** The colour of a drawable at a fraction of its width and height. */
    int colourOf(int drawable, float fx, float fy) {
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), drawable);
        // fx and fy must be below 1: at 1.0 the index is getWidth(), outside the bitmap.
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }
}
