/*
 * Declares a final action type that adds no fields or behavior of its own to BaseAction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewMapAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewMapAction() {
        // When PatchProxy reports a redirect in changeQuickRedirect, construction is handed to it
        // through accessDispatch; otherwise the constructor does nothing more.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1750c536525539683fd63cc376a47c31", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1750c536525539683fd63cc376a47c31", new Class[0], Void.TYPE);
        }
    }
}
