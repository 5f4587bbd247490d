package com.meituan.widget.utils;

import android.view.View;

/**
 * Stands in for WidgetViewUtils of the shared widget library of the larger app: shows or hides a
 * view, doing nothing for null.
 */
public final class WidgetViewUtils {
    private WidgetViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
