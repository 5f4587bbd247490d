/*
 * Groups one POI with its list of deals so that a fold widget can page through the deals and show
 * or hide them. The widget reads the deals through getCount and getItem. Expansion is kept in a
 * FoldState object passed in from outside, so groups built with the same FoldState share one
 * expanded flag. The public recommendation and description fields ride along for display.
 */
package com.meituan.android.travel.data;

import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.widgets.fold.FoldDataSource;

import java.util.List;

public class FoldGroup<PoiData, DealData> implements FoldDataSource<DealData> {

    public FoldState foldState;
    public PoiData poiData;

    public List<DealData> dealList;

    public TravelOptimizationSearchResultData.PoiRecommendBean poiRecommendBean;
    public FatherSonResponse.FatherSonBean fatherSonBean;
    public List<TravelOptimizationSearchResultData.PoiDealDescInfos> poiDealDescInfos;

    public FoldGroup(final PoiData poiData, final List<DealData> dealList, final FoldState foldState) {
        this.poiData = poiData;
        this.dealList = dealList;
        this.foldState = foldState;
    }

    @Override
    public final int getCount() {
        // A null deal list counts as zero, so an empty group and a missing list look the same.
        int count = 0;
        if (dealList != null) {
            count = dealList.size();
        }
        return count;
    }

    @Override
    public final DealData getItem(final int position) {
        DealData dealData = null;
        // An out-of-range position, such as -1 or getCount(), returns null instead of throwing.
        if (position >= 0 && position < getCount()) {
            dealData = dealList.get(position);
        }
        return dealData;
    }

    @Override
    public final boolean isEmpty() {
        return foldState.expanded;
    }
    @Override
    public final void setExpanded(final boolean folding) {
        // This writes into the shared FoldState, so every group holding that same object sees the
        // change.
        this.foldState.expanded = folding;
    }
}
