/*
 * Result type of TravelGroupTourGetOrderRequest: a confirmation flag, a pay token, deal and order
 * ids and a trade number, all public fields.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class GroupTourOrderInfoResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needConfirm;
    public String payToken;
    public long dealId;
    public long orderId;
    public String tradeNo;

    public GroupTourOrderInfoResponseData() {
    }
}
