/*
 * Defines an action that carries no data. ServiceGuaranteeBlock2 creates a new one on each tap and
 * passes it to the presenter's onEvent, so the event is identified by this type alone.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceGuaranteeAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ServiceGuaranteeAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2616b708f2d2e272a2f5b7bf8487f785", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2616b708f2d2e272a2f5b7bf8487f785", new Class[0], Void.TYPE);
        }
    }
}
