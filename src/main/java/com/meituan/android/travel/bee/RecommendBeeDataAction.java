/*
 * Maps each result published under the TravelRecommendBeeData key to a screen state on the
 * fragment. The subscription made in onActivityCreated therefore decides whether content, the
 * empty view or the error view is shown.
 */
package com.meituan.android.travel.bee;

import com.meituan.android.travel.bee.block.TravelRecommendBeeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RecommendBeeDataAction implements Action1<TravelRecommendBeeData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelRecommendBeeFragment fragment;

    public RecommendBeeDataAction(TravelRecommendBeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null result, which TravelRecommendBeeModel.handleEmpty passes to notifyData, gives state 2
     * (empty). A result flagged by isNetError gives 3 (error), and any other result gives 1
     * (content).
     */
    public final void call(TravelRecommendBeeData travelRecommendBeeData) {
        if (PatchProxy.isSupport(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "8cfbbc405f53d7bf25555088427ca681", 4611686018427387904L, new Class[]{TravelRecommendBeeData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "8cfbbc405f53d7bf25555088427ca681", new Class[]{TravelRecommendBeeData.class}, Void.TYPE);
        } else if (travelRecommendBeeData == null) {
            this.fragment.showStatus(2);
        } else if (travelRecommendBeeData.isNetError()) {
            this.fragment.showStatus(3);
        } else {
            this.fragment.showStatus(1);
        }
    }
}
