/*
 * Click listener with no action of its own beyond PatchProxy routing. When no replacement is
 * installed, onClick returns at once, and the dialog's usual handling of the button press still
 * applies.
 */
package com.meituan.android.travel.buy.common.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "c8ef8c97b90e003271882e05db47865b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "c8ef8c97b90e003271882e05db47865b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
