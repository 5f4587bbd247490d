package com.meituan.android.travel;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * What a user sees: a view shown and laid out with a width and a height, which the scrolling
 * parents around it can bring onto the screen.
 */
public final class Shown {

    private Shown() {
    }

    public static void assertShown(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        assertTrue(view + " is laid out " + view.getWidth() + "x" + view.getHeight() + ", not on the screen",
                view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen));
    }

    /** A finger down and up at the middle of the view on the screen, through its window's root. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
