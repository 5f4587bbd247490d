/*
 * Defines a second action type shaped exactly like InsuranceAction: no fields or methods beyond
 * BaseAction, and a constructor that only hands off to PatchProxy.accessDispatch when
 * PatchProxy.isSupport finds a registered redirect.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceSecondaryAction extends com.meituan.android.ripperweaver.action.BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceSecondaryAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eae12f68819e9b63f97f53dba66bdaa0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eae12f68819e9b63f97f53dba66bdaa0", new Class[0], Void.TYPE);
        }
    }
}
