package com.meituan.android.travel;

import android.graphics.Rect;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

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
}
