package com.meituan.android.travel.utils;

import android.graphics.Point;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Where a view is inside a scroll view.
 */
public final class ViewPositionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPositionUtils() {
    }

    /**
     * Puts into point the view's offset from the top left of the scroll view's content, adding the
     * offsets of its parents up to the scroll view.
     */
    public static void computePosition(ScrollView scrollView, ViewParent parent, View view, Point point) {
        int x = view.getLeft();
        int y = view.getTop();
        ViewParent current = parent;
        while (current instanceof View && current != scrollView) {
            View v = (View) current;
            x += v.getLeft();
            y += v.getTop();
            current = v.getParent();
        }
        if (current == scrollView && scrollView.getChildCount() > 0) {
            // the scroll view's own child sits at its content origin
            View content = scrollView.getChildAt(0);
            x -= content.getLeft();
            y -= content.getTop();
        }
        point.set(x, y);
    }
}
