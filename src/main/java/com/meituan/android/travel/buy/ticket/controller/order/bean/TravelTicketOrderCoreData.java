/*
 * Bundles the four parts of one ticket order: the deal config, the order-specific submit data, the
 * common submit data and the submit result. The local constructor creates each part eagerly. There
 * are no setters, so callers share and mutate these same instances through the getters for the
 * lifetime of this object.
 */
package com.meituan.android.travel.buy.ticket.controller.order.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelTicketOrderCoreData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderDealConfigData orderDealConfigData;
    private OrderCoreSubmitData orderCoreSubmitData;
    private OrderCommonSubmitData orderCommonSubmitData;
    private OrderSubmitResult orderSubmitResult;

    public TravelTicketOrderCoreData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d075b31d38f85d45422a12839b71c06b",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d075b31d38f85d45422a12839b71c06b", new Class[0], void.class);
            return;
        }
        // Each part starts from its own constructor defaults, such as platform 4 in the common
        // data and an empty userId in the core data; when a patch handles this constructor, these
        // assignments are skipped.
        orderDealConfigData = new OrderDealConfigData();
        orderCoreSubmitData = new OrderCoreSubmitData();
        orderCommonSubmitData = new OrderCommonSubmitData();
        orderSubmitResult = new OrderSubmitResult();
    }

    public OrderDealConfigData getOrderDealConfigData() {
        return orderDealConfigData;
    }

    public OrderCoreSubmitData getOrderCoreSubmitData() {
        return orderCoreSubmitData;
    }

    public OrderCommonSubmitData getOrderCommonSubmitData() {
        return orderCommonSubmitData;
    }

    public OrderSubmitResult getOrderSubmitResult() {
        return orderSubmitResult;
    }
}
