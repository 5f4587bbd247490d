/*
 * Pairs a recommended deal set with the POI id it belongs to, for a view to read.
 */
package com.meituan.android.travel.poidetail.block.shelf.recommend.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class MDRecommendViewModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PoiTravelDealSet dealSet;
    public long poiId;

    public MDRecommendViewModelBean() {
    }
}
