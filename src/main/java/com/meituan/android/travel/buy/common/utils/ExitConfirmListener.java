/*
 * Click listener that finishes the activity given to its constructor whenever the dialog button is
 * pressed. If PatchProxy reports an installed replacement, the click goes there instead. Unlike
 * ConfirmFinishListener, it runs no callback first.
 */
package com.meituan.android.travel.buy.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null when a click arrives, because onClick calls finish() on it without a check.
     */
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "663aaa578ed3a1a349ee498a9fb69304", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "663aaa578ed3a1a349ee498a9fb69304", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.activity.finish();
        }
    }
}
