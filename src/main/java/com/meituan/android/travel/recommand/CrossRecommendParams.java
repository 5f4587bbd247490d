/*
 * Holds the query values for one cross-recommendation request. CrossRecommendRequest.getUrl reads
 * every field and sends only those that are non-zero or non-empty. Fields the constructor leaves
 * unset therefore drop out of the URL unless the caller assigns them afterwards.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class CrossRecommendParams implements Serializable {
    /**
     * Robust patch hook. The constructor checks it first, and when a patch applies the call goes
     * to PatchProxy.accessDispatch and none of the assignments below run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public double latitude;
    public double longitude;
    public int num;
    public long orderId;
    public long orderTime;
    public int orderType;
    public String poiIds;
    public double price;
    public long dealId;
    public String token;

    // The order type argument is ignored; the type is always 4.
    public CrossRecommendParams(long cityId, long orderId, int orderType, long dealId) {
        // The literal 4 is boxed here instead of orderType, so a patch receives the same value
        // that would be stored.
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), new Long(orderId), new Integer(4), new Long(dealId)}, this, changeQuickRedirect, false, "555df1b97edd362d8cafc6b261d8682b", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId), new Long(orderId), new Integer(4), new Long(dealId)}, this, changeQuickRedirect, false, "555df1b97edd362d8cafc6b261d8682b", new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
        this.orderId = orderId;
        this.orderType = 4;
        this.dealId = dealId;
    }
}
