/*
 * Defines an action type that adds nothing to BaseAction; its only code is a constructor that asks
 * PatchProxy whether a redirect is registered in changeQuickRedirect and, if one is, dispatches
 * the call to it.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceAction extends com.meituan.android.ripperweaver.action.BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bda000e96cab61192ef63a31f51fb75a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bda000e96cab61192ef63a31f51fb75a", new Class[0], Void.TYPE);
        }
    }
}
