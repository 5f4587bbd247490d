/*
 * Declares a final action type with no fields or logic beyond what BaseAction provides.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewMapPanelAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewMapPanelAction() {
        // Construction is handed to accessDispatch only when PatchProxy finds a redirect in
        // changeQuickRedirect; otherwise nothing else runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7687c84456240a33b9e7b8b93b530a0f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7687c84456240a33b9e7b8b93b530a0f", new Class[0], Void.TYPE);
        }
    }
}
