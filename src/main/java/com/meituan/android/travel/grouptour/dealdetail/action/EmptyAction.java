/*
 * Defines a raw-typed BaseAction with no payload fields. Constructing it does nothing beyond the
 * PatchProxy check, which hands the call to accessDispatch when a patch is present.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EmptyAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "385e63069d1977b29358b08662c607d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "385e63069d1977b29358b08662c607d4", new Class[0], Void.TYPE);
        }
    }
}
