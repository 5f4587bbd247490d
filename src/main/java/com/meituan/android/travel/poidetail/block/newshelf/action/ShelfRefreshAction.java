/*
 * Action with no payload that only signals a shelf refresh; its constructor contains nothing but
 * the PatchProxy check.
 */
package com.meituan.android.travel.poidetail.block.newshelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfRefreshAction extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShelfRefreshAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42152066a90c69f203fd705be861e9a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // No return follows the dispatch because nothing comes after it in the body.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42152066a90c69f203fd705be861e9a4", new Class[0], Void.TYPE);
        }
    }
}
