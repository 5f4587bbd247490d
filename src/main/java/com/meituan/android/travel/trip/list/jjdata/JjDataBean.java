package com.meituan.android.travel.trip.list.jjdata;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * What the hotel-and-trip list needs to open: the category, the departure city, and the source
 * POI with the start date and sift tags that only apply when a source POI is given.
 */
public class JjDataBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cateId;
    public long cityId;
    public String cityName;
    public String sourcePoiId;
    public String sourcePoiName;
    public String sourcePoiCity;
    public String startDate;
    public String siftTags;
}
