/*
 * Holds what one booking submission carries: the deal and order ids, the travel date, price,
 * quantity, the contact person and the list of visitors. The constructor only sets starting
 * values, and callers fill in the public fields afterwards.
 */
package com.meituan.android.travel.buy.hook.book.controller.order.bean;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OrderCoreSubmitData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String userId;
    public long dealId;
    public long orderId;
    public String travelDate;
    public int sellPrice;
    public int quantity;
    public TravelContacts contacts;
    public List<TravelContacts> visitors;

    public OrderCoreSubmitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bded99297d825800bb7d8a5d36a2a0cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bded99297d825800bb7d8a5d36a2a0cb", new Class[0], Void.TYPE);
        } else {
            userId = "";
            dealId = 0l;
            orderId = 0l;
            // travelDate, contacts and visitors start null, so any reader must check them before
            // use, while the ids, price and quantity start at zero.
            travelDate = null;
            sellPrice = 0;
            quantity = 0;
            contacts = null;
            visitors = null;
        }
    }
}
