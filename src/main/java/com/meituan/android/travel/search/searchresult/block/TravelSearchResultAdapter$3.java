package com.meituan.android.travel.search.searchresult.block;

import android.view.View;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.trip.list.poilist.report.PoiListReport;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for a POI card in the search results.
 */
public final class TravelSearchResultAdapter$3 implements AbstractPoiHangDealsView.PoiItemClickListener<ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultAdapter adapter;

    public TravelSearchResultAdapter$3(TravelSearchResultAdapter travelSearchResultAdapter) {
        this.adapter = travelSearchResultAdapter;
    }

    @Override // com.meituan.android.travel.search.searchresult.block.AbstractPoiHangDealsView.PoiItemClickListener
    public final void onClick(View view, ShowPoi showPoi) {
        if (PatchProxy.isSupport(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "4534424a16739eeba0015d8bb6aa1c1b", 4611686018427387904L, new Class[]{View.class, ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, showPoi}, this, changeQuickRedirect, false, "4534424a16739eeba0015d8bb6aa1c1b", new Class[]{View.class, ShowPoi.class}, Void.TYPE);
        } else if (showPoi == null || showPoi.getTravelPoi() == null) {
        } else {
            // Both reports go out before navigation, using the same POI id. The detail page then
            // opens with that id and the POI's stid.
            PoiListReport.reportSearchPoiTag(showPoi.getTravelPoi().getId());
            PoiListReport.reportSearchPoiClick(showPoi.getTravelPoi().getId());
            TravelNavigator.openPoi(TravelSearchResultAdapter.getPoiClickContext(this.adapter), showPoi.getTravelPoi().getId(), showPoi.getTravelPoi().getStid());
        }
    }
}
