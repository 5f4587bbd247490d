/*
 * Carries one load of tab data to the tab block: the tabs in display order, plus the POI and deal
 * tracking data that the presenter looks up by an item's id turned into a string.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock;

import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;

import java.util.List;
import java.util.Map;

public class SearchResultTabBundle {
    public Map<String, TravelTripSearchResultData.DealMDData> dealMdData;
    public Map<String, TravelTripSearchResultData.PoiMDData> poiMdData;
    public List<TravelTripSearchResultData.TabData> tabs;

    public SearchResultTabBundle(List<TravelTripSearchResultData.TabData> tabs, Map<String, TravelTripSearchResultData.PoiMDData> poiMdData, Map<String, TravelTripSearchResultData.DealMDData> dealMdData) {
        this.tabs = tabs;
        this.poiMdData = poiMdData;
        this.dealMdData = dealMdData;
    }
}
