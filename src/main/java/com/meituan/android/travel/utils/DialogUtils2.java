/*
 * Shows AlertDialogs with a title, a message, an optional icon and up to two buttons. Both
 * showDialog overloads funnel into showCancelableDialog: the one-button form calls the two-button
 * form, which passes cancelable as true. showCancelableDialog builds the dialog and adds only the
 * buttons whose labels are non-empty. When the positive button has no listener, it supplies one
 * that dismisses the dialog. It shows the dialog only while the activity is not finishing.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One-button form: no negative label or listener is passed on, so at most the positive button
     * appears.
     */
    public static void showDialog(Activity activity, String title, CharSequence message, int icon, String buttonPositive, OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{activity, null, message, new Integer(0), buttonPositive, listener}, null, changeQuickRedirect, true, "b7c4d61f32df7c928a0d8d116e63f200", 4611686018427387904L, new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, null, message, new Integer(0), buttonPositive, listener}, null, changeQuickRedirect, true, "b7c4d61f32df7c928a0d8d116e63f200", new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, String.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        showDialog(activity, null, message, 0, buttonPositive, null, listener, null);
    }

    public DialogUtils2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc793cf337879254eb2196932fe0b0f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc793cf337879254eb2196932fe0b0f6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Always cancelable; call showCancelableDialog directly to make the dialog require a button
     * press.
     */
    public static void showDialog(Activity activity, String title, CharSequence message, int icon, String buttonPositive, String buttonNegative, OnClickListener positiveListener, OnClickListener negativeListener) {
        if (PatchProxy.isSupport(new Object[]{activity, title, message, new Integer(icon), buttonPositive, buttonNegative, positiveListener, negativeListener}, null, changeQuickRedirect, true, "7830ba678808f1208d44a9f634508279", 4611686018427387904L, new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, title, message, new Integer(icon), buttonPositive, buttonNegative, positiveListener, negativeListener}, null, changeQuickRedirect, true, "7830ba678808f1208d44a9f634508279", new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        showCancelableDialog(activity, title, message, icon, true, buttonPositive, buttonNegative, positiveListener, negativeListener);
    }

    public static void showCancelableDialog(Activity activity, String title, CharSequence message, int icon, boolean cancelable, String buttonPositive, String buttonNegative, OnClickListener listener, OnClickListener negativeListener) {
        // The boolean is boxed as a Byte of 1 or 0 in the dispatch arguments, while its declared
        // type stays boolean.
        if (PatchProxy.isSupport(new Object[]{activity, title, message, new Integer(icon), new Byte(cancelable ? (byte) 1 : 0), buttonPositive, buttonNegative, listener, negativeListener}, null, changeQuickRedirect, true, "d5d38390efc3d75e009a1d793e07326b", 4611686018427387904L, new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, Boolean.TYPE, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, title, message, new Integer(icon), new Byte(cancelable ? (byte) 1 : 0), buttonPositive, buttonNegative, listener, negativeListener}, null, changeQuickRedirect, true, "d5d38390efc3d75e009a1d793e07326b", new Class[]{Activity.class, String.class, CharSequence.class, Integer.TYPE, Boolean.TYPE, String.class, String.class, OnClickListener.class, OnClickListener.class}, Void.TYPE);
            return;
        }
        AlertDialog dialog = new Builder(activity).create();
        // Zero or a negative value means no icon, so callers pass 0 to skip it.
        if (icon > 0) {
            dialog.setIcon(icon);
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // A null or empty label leaves the positive button out, and any listener given for it is
        // never attached.
        if (!TextUtils.isEmpty(buttonPositive)) {
            if (listener == null) {
                // With a label but no listener, the button gets this default, which only dismisses
                // the dialog, so pressing it always closes the dialog.
                listener = new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "40414fceac77e871c809f039e927c87c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "40414fceac77e871c809f039e927c87c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        dialog.dismiss();
                    }
                };
            }
            dialog.setButton((CharSequence) buttonPositive, listener);
        }
        if (!TextUtils.isEmpty(buttonNegative)) {
            // The negative listener may be null; the button is added whenever its label is
            // non-empty.
            dialog.setButton2(buttonNegative, negativeListener);
        }
        // A finishing activity gets no dialog: the dialog is built but not shown, and the method
        // returns without error.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
