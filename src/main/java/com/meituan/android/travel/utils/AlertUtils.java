package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Simple alerts.
 */
public final class AlertUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AlertUtils() {
    }

    /**
     * An alert with a title and a message of several lines, closed by its button.
     */
    public static void multiLineAlert(Context context, String title, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
