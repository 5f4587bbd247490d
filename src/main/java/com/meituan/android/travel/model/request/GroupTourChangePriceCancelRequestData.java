/*
 * Result type of TravelGroupTourChangePriceCancelRequest, holding an order id and an integer order
 * status, both 0 until filled.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class GroupTourChangePriceCancelRequestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long orderId;
    public int orderStatus;

    public GroupTourChangePriceCancelRequestData() {
    }
}
