/*
 * Plain data holder for a payment result. It pairs an int result code with display strings for
 * titles, contact details, price, quantity, room, travel date, refund rule, and the deal and
 * order-detail URLs.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class GroupTourPayResultRequestDataV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String contactName;
    public String contactTel;
    public String dealUrl;
    public String desc;
    public String orderDetailUrl;
    private String orderId;
    public String orderTitle;
    public String quantityDes;
    public String refundRuleDesc;
    public int result;
    public String roomDesc;
    public String title;
    public String totalPrice;
    public String travelDate;

    /**
     * Only the PatchProxy redirect check runs here, so every field starts as null or 0 until it is
     * filled in.
     */
    public GroupTourPayResultRequestDataV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a8260491a3bb9e00782d56b993f97d1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a8260491a3bb9e00782d56b993f97d1", new Class[0], Void.TYPE);
        }
    }
}
