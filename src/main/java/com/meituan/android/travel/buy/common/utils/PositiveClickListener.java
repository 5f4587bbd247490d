/*
 * Dialog button listener that holds an optional callback and an activity. On click it calls
 * callback.onConfirm() when a callback is set and then finishes the activity. It follows the same
 * sequence as ConfirmFinishListener, but callers construct it directly through its public
 * constructor instead of a factory method.
 */
package com.meituan.android.travel.buy.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; onClick skips the call in that case and still finishes the activity.
     */
    public final DialogHelper.Callback2 callback;
    /**
     * Finished after the callback on every click that PatchProxy does not take over, so it must be
     * non-null.
     */
    public final Activity activity;

    public PositiveClickListener(DialogHelper.Callback2 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "df3016ca483cdd6b168ab7d38ad593b2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "df3016ca483cdd6b168ab7d38ad593b2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        this.activity.finish();
    }
}
