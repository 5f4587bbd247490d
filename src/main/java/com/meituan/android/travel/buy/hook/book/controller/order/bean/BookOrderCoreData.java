/*
 * Groups the three parts of one booking order: the deal's configuration, the data the user
 * submits, and the result returned after submission. The constructor gives each part a fresh
 * instance, so holders can write into them without null checks.
 */
package com.meituan.android.travel.buy.hook.book.controller.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookOrderCoreData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderDealConfigData orderDealConfigData;
    public OrderCoreSubmitData orderCoreSubmitData;
    public OrderSubmitResult orderSubmitResult;

    public BookOrderCoreData() {
        // When a Robust patch is registered for this constructor, the patch runs instead and none
        // of the three fields are assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38dcc6dcc30f460ee3adfd42bc1e2ecc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38dcc6dcc30f460ee3adfd42bc1e2ecc", new Class[0], Void.TYPE);
        } else {
            orderDealConfigData = new OrderDealConfigData();
            orderCoreSubmitData = new OrderCoreSubmitData();
            orderSubmitResult = new OrderSubmitResult();
        }
    }
}
