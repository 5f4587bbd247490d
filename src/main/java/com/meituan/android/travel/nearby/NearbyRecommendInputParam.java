package com.meituan.android.travel.nearby;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * What the nearby recommendations of a POI page are asked for: the POI's city, the POI, and the
 * location to measure from (null when unknown).
 */
public class NearbyRecommendInputParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public long poiId;
    public Location location;

    public NearbyRecommendInputParam(long cityId, long poiId, Location location) {
        this.cityId = cityId;
        this.poiId = poiId;
        this.location = location;
    }
}
