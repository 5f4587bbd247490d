/*
 * Carries one visitor id as an action whose payload type is Long.
 */
package com.meituan.android.travel.buy.common.block.visitor.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VisitorIdAction extends com.meituan.android.ripperweaver.action.BaseAction<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Long visitorId;

    public VisitorIdAction(Long visitorId) {
        if (PatchProxy.isSupport(new Object[]{visitorId}, this, changeQuickRedirect, false, "e95ab11495a9cd2cc19d3455c3541c82", 6917529027641081856L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visitorId}, this, changeQuickRedirect, false, "e95ab11495a9cd2cc19d3455c3541c82", new Class[]{Long.class}, Void.TYPE);
        } else {
            // The id is assigned only when PatchProxy reports no patch for this constructor;
            // otherwise accessDispatch runs instead and visitorId stays null.
            this.visitorId = visitorId;
        }
    }
}
