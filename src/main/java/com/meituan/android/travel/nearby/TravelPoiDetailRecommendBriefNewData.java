package com.meituan.android.travel.nearby;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The "seen this, also seen" brief of a POI page: its POIs, its title and "more" link, and ct_pois,
 * the ct parameter of each POI by POI id. inputParam is not in the answer: the loader puts the
 * request's param on it.
 */
@NoProguard
public class TravelPoiDetailRecommendBriefNewData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBean data;
    @SerializedName("ct_pois")
    public Map<String, String> ctPois;
    public transient HotelPoiDetailRecommendBriefInputParam inputParam;

    @NoProguard
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TravelPoi> items;
        public TitleInfo titleInfo;
    }

    @NoProguard
    public static class TitleInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String title;
        public String moreDataTitle;
        public String moreDataUri;
    }
}
