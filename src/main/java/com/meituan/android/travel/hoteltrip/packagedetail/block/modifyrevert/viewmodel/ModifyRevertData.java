/*
 * Mutable holder for the refund text. ModifyRevertPresenter overwrites it when a response arrives,
 * and ModifyRevertView reads it. It starts as an empty string, so the view hides the block until
 * then. If a patch handles the constructor, refund stays null.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyRevertData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String refund;
    public ModifyRevertData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90e4c5adadc79f10da59fcf81cd9a67d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90e4c5adadc79f10da59fcf81cd9a67d", new Class[0], void.class);
            return;
        }
        refund = "";
    }
}
