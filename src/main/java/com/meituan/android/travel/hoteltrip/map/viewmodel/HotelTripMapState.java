/*
 * Mutable map state holding the point data and a selected index that starts at -1, below any valid
 * list index.
 */
package com.meituan.android.travel.hoteltrip.map.viewmodel;

import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;

public final class HotelTripMapState {

    public HotelTripMapState() {
        selectedIndex = -1;
    }

    public PoiInfoData poiInfoData;
    public int selectedIndex;
}
