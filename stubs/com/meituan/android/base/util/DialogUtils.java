// Stand-in for the larger app's dialog helper: an alert with a message and one or two buttons.
package com.meituan.android.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static AlertDialog showDialogWithButton(Activity activity, String title, String message, int icon,
            String positive, DialogInterface.OnClickListener positiveListener) {
        return showDialogWithButton(activity, title, message, icon, positive, null, positiveListener, null);
    }

    public static AlertDialog showDialogWithButton(Activity activity, String title, String message, int icon,
            String positive, String negative, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder.show();
    }
}
