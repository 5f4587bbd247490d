package com.meituan.android.travel.utils;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The action bar of a page.
 */
public final class ActionBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActionBarUtils() {
    }

    /**
     * The action bar's height; before it is laid out, the height its theme gives; 0 without one.
     */
    public static int getActionBarHeight(AppCompatActivity activity) {
        if (activity == null) {
            return 0;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        int height = actionBar != null ? actionBar.getHeight() : 0;
        return height != 0 ? height : CollectionUtils2.getActionBarHeight(activity);
    }
}
