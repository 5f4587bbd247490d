package com.meituan.android.travel.search.searchresult.block;

import android.view.View;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.search.searchresult.TravelSearchResultFragment;
import com.meituan.android.travel.search.searchresult.utils.SearchEventTracker;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.DealView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for a single deal hung under a POI card.
 */
public final class TravelSearchResultAdapter$5 implements AbstractPoiHangDealsView.DealItemClickListener<DealView2.DealItem, ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultAdapter adapter;

    public TravelSearchResultAdapter$5(TravelSearchResultAdapter travelSearchResultAdapter) {
        this.adapter = travelSearchResultAdapter;
    }

    @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.DealItemClickListener
    public final void onClick(View view, DealView2.DealItem dealItem, ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{view, dealItem, showPoi}, this, changeQuickRedirect, false, "96bab422d07104611739b1edb4ae7d34", 4611686018427387904L, new Class[]{View.class, DealView2.DealItem.class, ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, dealItem, showPoi}, this, changeQuickRedirect, false, "96bab422d07104611739b1edb4ae7d34", new Class[]{View.class, DealView2.DealItem.class, ShowPoi.class}, Void.TYPE);
        } else if (dealItem == null || showPoi == null || showPoi.getTravelPoi() == null) {
        } else {
            // Tracking is sent before navigating, with deal id and POI id boxed to Long. The ad
            // view comes from the adapter's fragment.
            SearchEventTracker.sendSingleDealClick(TravelSearchResultAdapter.getTrackContext(this.adapter), TravelSearchResultFragment.isDefaultSource(TravelSearchResultAdapter.getFragment(this.adapter)), Long.valueOf(dealItem.dealId), dealItem.stid, Long.valueOf(showPoi.getTravelPoi().getId()), showPoi.getTravelPoi().getStid());
            // The deal opens with its own id, channel and stid, not the POI's.
            TravelNavigator.openDeal(TravelSearchResultAdapter.getDealContext(this.adapter), dealItem.dealId, dealItem.channel, dealItem.stid);
        }
    }
}
