/*
 * Turns a PopularRankData response into a TravelPopularRankViewData. It wraps the response in a
 * new view-data object and builds that object's goods views with the model's context, returning
 * null for a null response. The model's context field is read on every non-null call.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.destinationhomepage.bean.TravelPopularRankViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PopularRankMapper implements Func1<PopularRankData, TravelPopularRankViewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel this$0;

    public PopularRankMapper(DestinationHomepageModel destinationHomepageModel) {
        this.this$0 = destinationHomepageModel;
    }

    @Override
    public TravelPopularRankViewData call(PopularRankData popularRankData) {
        // With a PatchProxy redirect installed, the value from accessDispatch is returned in place
        // of the mapping below.
        if (PatchProxy.isSupport(new Object[]{popularRankData}, this, changeQuickRedirect, false, "c1fecddf021c6fe827b9e88b37d1da40", 4611686018427387904L, new Class[]{PopularRankData.class}, TravelPopularRankViewData.class)) {
            return (TravelPopularRankViewData) PatchProxy.accessDispatch(new Object[]{popularRankData}, this, changeQuickRedirect, false, "c1fecddf021c6fe827b9e88b37d1da40", new Class[]{PopularRankData.class}, TravelPopularRankViewData.class);
        }
        // A null response yields null rather than an empty view object, so the consumer receives
        // null when there is no data.
        if (popularRankData != null) {
            TravelPopularRankViewData travelPopularRankViewData = new TravelPopularRankViewData(popularRankData);
            // Goods views are built here during mapping with the model's context, so they already
            // exist on the returned object.
            travelPopularRankViewData.initGoodsViews(this.this$0.context);
            return travelPopularRankViewData;
        }
        return null;
    }
}
