/*
 * A titled list of RecommendPoi. RecommendResponse uses this type for both its hotel and its scene
 * sections, and CrossRecommendRequest.applyStid walks data in each.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class RecommendHotelAndSpot implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or empty. applyStid checks both cases before looping.
     */
    List<RecommendPoi> data;
    String title;

    public RecommendHotelAndSpot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc5764e9cbac882e04facd356e4f5e8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc5764e9cbac882e04facd356e4f5e8", new Class[0], Void.TYPE);
        }
    }
}
