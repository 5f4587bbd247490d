/*
 * Builds and shows an alert dialog on an activity, adding the title, the icon and each button only
 * when given. showConfirmDialog is showDialog with cancelable set to true.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Dialogs with a title, a message, an icon and up to two buttons.
 */
public final class TravelDialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelDialogUtils() {
    }

    /**
     * Shows the dialog; an empty button text leaves that button out, 0 leaves the icon out.
     */
    public static AlertDialog showDialog(Activity activity, String title, String message, int icon, boolean cancelable,
            String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // A null or finishing activity gets no dialog and the caller receives null, so callers
        // must check the result before using it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        // A button with text but a null listener still closes the dialog when pressed, as
        // AlertDialog buttons do.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // The builder's show creates and displays the dialog in one call, and returns the shown
        // dialog so callers can dismiss it later.
        return builder.show();
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, int icon,
            String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        return showDialog(activity, title, message, icon, true, positiveText, negativeText, positiveListener, negativeListener);
    }
}
