/*
 * Map data wrapping a coordinate list; the constructor stores the given list reference itself,
 * without copying it.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.map.TravelLatLng;

import java.util.List;

@Keep
public class RouteData extends MapData{
    public List<TravelLatLng> travelLatLngs;

    public RouteData(List<TravelLatLng> travelLatLngs){
        this.travelLatLngs = travelLatLngs;
    }
}
