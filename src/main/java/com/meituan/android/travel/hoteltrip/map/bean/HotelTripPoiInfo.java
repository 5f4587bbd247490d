/*
 * Plain serializable record for one point on the hotel trip map, holding its text, image,
 * coordinates, rating, distances, ids and purchase flag, with no behavior; @Keep keeps it from
 * being stripped or renamed.
 */
package com.meituan.android.travel.hoteltrip.map.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class HotelTripPoiInfo implements Serializable {
    public String address;
    public String imgUrl;
    public String title;
    public float lat;
    public float lng;
    public String star;
    public String poiType;
    public float score;
    public String distanceText;
    public long poiId;
    public long shopId;
    public String userDistanceText;
    public boolean canBuy;
}
