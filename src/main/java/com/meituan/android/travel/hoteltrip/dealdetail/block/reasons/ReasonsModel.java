/*
 * Holds the state of the recommendation-reasons block: a RecommendReasons value plus the
 * hasReasons flag. ReasonsPresenter fills the value and raises the flag when deal info arrives,
 * and ReasonsView reads and lowers the flag in onViewReady before redrawing.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reasons;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReasonsModel extends ValueHolder<RecommendReasons> {

    public static ChangeQuickRedirect changeQuickRedirect;
    // set when new reasons arrive, cleared once the view has refreshed
    public boolean hasReasons;

    public ReasonsModel(RecommendReasons value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "165b8b6f603bf618d3ff7060f8787b6b", 6917529027641081856L, new Class[]{RecommendReasons.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "165b8b6f603bf618d3ff7060f8787b6b", new Class[]{RecommendReasons.class}, Void.TYPE);
            return;
        }
        // Starts lowered so the view draws nothing until data arrives.
        this.hasReasons = false;
        setValue(value);
    }
}
