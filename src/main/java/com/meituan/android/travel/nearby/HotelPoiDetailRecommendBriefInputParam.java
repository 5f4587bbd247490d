package com.meituan.android.travel.nearby;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What the "seen this, also seen" brief of a POI page is asked for: the POI's city, the POI, and
 * the POI's location (null when unknown), which is sent as mypos and used for distances.
 */
public class HotelPoiDetailRecommendBriefInputParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public long poiId;
    public Location poiLocation;

    public HotelPoiDetailRecommendBriefInputParam(long cityId, long poiId, Location poiLocation) {
        this.cityId = cityId;
        this.poiId = poiId;
        this.poiLocation = poiLocation;
    }
}
