// Stand-in for the common utils library's DialogUtils: alert dialogs with one button, or two and
// cancelable. An empty title or button text leaves it out; a null listener just closes the dialog.
package com.sankuai.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public final class DialogUtils {

    private DialogUtils() {
    }

    /** A dialog that only its button closes. icon is a drawable resource, 0 for none. */
    public static AlertDialog showDialogWithButton(Activity activity, String title, String message, int icon,
            String button, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog.Builder builder = builder(activity, title, message, icon);
        builder.setCancelable(false);
        builder.setPositiveButton(button, listener);
        return show(builder);
    }

    public static AlertDialog showDialogCancelableWithButton(Activity activity, String title, String message, int icon,
            String positive, String negative, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog.Builder builder = builder(activity, title, message, icon);
        builder.setCancelable(true);
        if (!TextUtils.isEmpty(positive)) builder.setPositiveButton(positive, positiveListener);
        if (!TextUtils.isEmpty(negative)) builder.setNegativeButton(negative, negativeListener);
        return show(builder);
    }

    /** As above with string resources (0 for none). */
    public static AlertDialog showDialogCancelableWithButton(Activity activity, int title, int message, int icon,
            int positive, int negative, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        if (activity == null) return null;
        return showDialogCancelableWithButton(activity, text(activity, title), text(activity, message), icon,
                text(activity, positive), text(activity, negative), positiveListener, negativeListener);
    }

    private static String text(Activity activity, int res) {
        return res == 0 ? null : activity.getString(res);
    }

    private static AlertDialog.Builder builder(Activity activity, String title, String message, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        if (icon != 0) builder.setIcon(icon);
        return builder;
    }

    private static AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
