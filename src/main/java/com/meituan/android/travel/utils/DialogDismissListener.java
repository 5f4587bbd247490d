/*
 * Click handler for a dialog button that only dismisses the dialog it belongs to;
 * MTMapUtils.showLocation attaches it as the cancel button of its confirmation dialog.
 */
package com.meituan.android.travel.utils;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When PatchProxy.isSupport reports a replacement through changeQuickRedirect,
        // accessDispatch runs instead and the dialog is not dismissed here.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "34b68d8740f1fa10e4678b2d0ed3b1fc", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "34b68d8740f1fa10e4678b2d0ed3b1fc", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            dialog.dismiss();
        }
    }
}
