/*
 * Holds the pay-detail response used by TripPackageOrderPayActivity. Gson fills it from the "data"
 * object, or TripPackageOrderApi builds it from an "error" object.
 */
package com.meituan.android.travel.hoteltrip.ordercreate.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four package-private error fields are written directly by TripPackageOrderApi when the
     * response carries "error".
     */
    int activeId;
    int canBuyNum;
    int errorCode;
    String msg;
    /**
     * When Gson builds the object from "data", it fills any fields whose names match keys in that
     * object.
     */
    public long orderId;
    public String payToken;
    public String tradeNo;

    public OrderResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cd1ddf2f73e647799cfdd9d7309dcca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cd1ddf2f73e647799cfdd9d7309dcca", new Class[0], Void.TYPE);
        }
    }
}
