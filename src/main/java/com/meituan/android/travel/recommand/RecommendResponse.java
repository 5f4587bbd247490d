/*
 * Top-level reply of the cross-recommendation request, built by convertDataElement from the data
 * member. Any of its four sections may be null, and only hotel and scene have stids applied by
 * CrossRecommendRequest.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class RecommendResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecommendDestination destination;
    /**
     * Shares its type with scene, so both sections go through the same stid loop in applyStid.
     */
    RecommendHotelAndSpot hotel;
    RecommendHotelAndSpot scene;
    RecommendTraffic traffic;

    public RecommendResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1260884d4b503d743e9ab1db1098900a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1260884d4b503d743e9ab1db1098900a", new Class[0], Void.TYPE);
        }
    }
}
