/*
 * Final action type for the deal-info block with an Object payload; like DealInfoBaseAction it
 * adds only a PatchProxy constructor hook, but it cannot be subclassed.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealInfoFinalAction extends BaseAction<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DealInfoFinalAction() {
        // If PatchProxy has a redirect, the constructor body is dispatched to it; otherwise
        // nothing happens beyond BaseAction's constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6f1985f3e7268970a922d274f7d7b52", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6f1985f3e7268970a922d274f7d7b52", new Class[0], Void.TYPE);
        }
    }
}
