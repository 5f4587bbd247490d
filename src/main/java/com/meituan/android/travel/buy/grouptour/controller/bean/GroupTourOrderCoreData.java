/*
 * Bundles the four parts of one group tour order, its rules, the user's selections, the shared
 * submit data and the submit result, in one object so they can be passed around together.
 */
package com.meituan.android.travel.buy.grouptour.controller.bean;

import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderCommonSubmitData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourOrderCoreData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderCommonSubmitData orderCommonSubmitData;
    public GroupTourOrderConfigData orderConfigData;
    public GroupTourOrderSubmitData orderSubmitData;
    public GroupTourOrderSubmitResult orderSubmitResult;

    public GroupTourOrderCoreData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4027ffd70dc12e908642716a88a9f600", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4027ffd70dc12e908642716a88a9f600", new Class[0], Void.TYPE);
            return;
        }
        // Each part is created here, so a new holder never exposes a null part unless a caller
        // assigns one.
        this.orderCommonSubmitData = new OrderCommonSubmitData();
        this.orderConfigData = new GroupTourOrderConfigData();
        this.orderSubmitData = new GroupTourOrderSubmitData();
        this.orderSubmitResult = new GroupTourOrderSubmitResult();
    }
}
