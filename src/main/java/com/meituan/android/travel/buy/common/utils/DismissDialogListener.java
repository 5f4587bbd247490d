/*
 * Click listener that closes the dialog whose button was pressed, by calling dismiss() on it. If
 * PatchProxy reports an installed replacement, the click is handed to that replacement instead.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0add2724f718914523dc3a8daaa3dc39", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0add2724f718914523dc3a8daaa3dc39", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Acts on the DialogInterface passed in with the click, so one instance can serve any
            // number of dialogs.
            dialogInterface.dismiss();
        }
    }
}
