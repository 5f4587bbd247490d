package com.meituan.android.travel.search.searchresult.block;

import android.view.View;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the POI part of a card with hanging deals.
 */
public final class TravelSearchResultAdapter$4 implements AbstractPoiHangDealsView.NewHangDealClickListener<ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultAdapter adapter;

    public TravelSearchResultAdapter$4(TravelSearchResultAdapter travelSearchResultAdapter) {
        this.adapter = travelSearchResultAdapter;
    }

    @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.NewHangDealClickListener
    public final void onClick(View view, ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "e6b1aed988c2aff13dbc95096d2b0c3f", 4611686018427387904L, new Class[]{View.class, ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "e6b1aed988c2aff13dbc95096d2b0c3f", new Class[]{View.class, ShowPoi.class}, Void.TYPE);
        } else if (showPoi == null || showPoi.getTravelPoi() == null) {
        } else {
            TravelNavigator.openPoi(TravelSearchResultAdapter.getHangDealContext(this.adapter), showPoi.getTravelPoi().getId(), showPoi.getTravelPoi().getStid());
        }
    }
}
