/*
 * Supplies one shared cancel listener whose onCancel hands the dialog to
 * TravelLocationBlock.cancelDialog, which calls cancel on it when it is not null. The single
 * instance is built in the static initializer and getInstance returns it. TravelLocationBlock
 * stores it as its cancelListener and passes it to the location permission dialog.
 */
package com.meituan.android.travel.city.block;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once during class initialization, so every block that asks for it shares this one
     * object.
     */
    private static DialogCancelListener instance;

    static {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "dca1b315aa25a8a202955897b34e7f98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "dca1b315aa25a8a202955897b34e7f98", new Class[0], Void.TYPE);
        } else {
            instance = new DialogCancelListener();
        }
    }

    /**
     * Returns the instance made by the static initializer instead of creating a new listener on
     * each call.
     */
    public static DialogInterface.OnCancelListener getInstance() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aa685c9febd700d92d47423479bc9cc1", 4611686018427387904L, new Class[0], DialogInterface.OnCancelListener.class)) {
            return (DialogInterface.OnCancelListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aa685c9febd700d92d47423479bc9cc1", new Class[0], DialogInterface.OnCancelListener.class);
        }
        return instance;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Object[] objArr = {dialogInterface};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b6e6288c64fa3af1c01080c04ee68c22", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b6e6288c64fa3af1c01080c04ee68c22", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            // Delegates to the null-safe static helper instead of calling cancel directly here.
            TravelLocationBlock.cancelDialog(dialogInterface);
        }
    }
}
