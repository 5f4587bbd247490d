/*
 * Builds a full-layout dialog with the scenic map theme and shows it, but only for an activity
 * context.
 */
package com.meituan.android.travel.scenicmap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicMapDialogs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicMapDialogs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f3b424c69fad5a1f2c12a4ab7cea777", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f3b424c69fad5a1f2c12a4ab7cea777", new Class[0], Void.TYPE);
        }
    }

    // Returns null when the context is not an activity; the dialog is only shown while the activity is alive
    public static Dialog createDialog(Context context, int viewId) {
        // When PatchProxy.isSupport reports a patch, its dialog is returned instead.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(viewId)}, null, changeQuickRedirect, true, "5a32f272a61bc5e271472f7f2d3228ef", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{context, new Integer(viewId)}, null, changeQuickRedirect, true, "5a32f272a61bc5e271472f7f2d3228ef", new Class[]{Context.class, Integer.TYPE}, Dialog.class);
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        Dialog dialog = new Dialog(activity, R.style.Travel_ScenicMapDialogTheme);
        // viewId is a layout resource id, inflated by Dialog.setContentView(int).
        dialog.setContentView(viewId);
        if (activity.isFinishing()) {
            // A finishing activity gets the fully built dialog back without it being shown, so the
            // caller has to check isShowing before relying on it being visible.
            return dialog;
        }
        dialog.show();
        return dialog;
    }
}
