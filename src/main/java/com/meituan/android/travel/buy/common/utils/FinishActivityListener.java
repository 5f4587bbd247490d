/*
 * Click listener that ends the activity passed to its constructor when the dialog button is
 * pressed. It runs no callback before finish(), and a PatchProxy replacement, when installed,
 * receives the click in its place.
 */
package com.meituan.android.travel.buy.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held for the listener's lifetime and finished unchecked on click, so a null value would fail
     * at that point.
     */
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f71ae9e2550a5582389ae5ff7650e251", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f71ae9e2550a5582389ae5ff7650e251", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.finish();
        }
    }
}
