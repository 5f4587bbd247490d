/*
 * Empty action type for the deal-info block with an Object payload; beyond the PatchProxy hook in
 * its constructor it adds nothing to BaseAction and can be subclassed.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealInfoBaseAction extends BaseAction<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DealInfoBaseAction() {
        // When PatchProxy reports a registered redirect, construction is handed to it; otherwise
        // only the superclass constructor runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b534e44c465f40beb55c864fa0c9d36b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b534e44c465f40beb55c864fa0c9d36b", new Class[0], Void.TYPE);
        }
    }
}
