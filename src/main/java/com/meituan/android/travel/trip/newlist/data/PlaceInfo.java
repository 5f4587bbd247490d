/*
 * Plain data holder pairing a name and description with its Place, TripListStyle and PoiOrPlace
 * value.
 */
package com.meituan.android.travel.trip.newlist.data;

import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.template.bean.TripListStyle;

public class PlaceInfo {

    public String name;
    public String description;
    public Place place;
    public TripListStyle style;
    public PoiOrPlace poiOrPlace;
}
