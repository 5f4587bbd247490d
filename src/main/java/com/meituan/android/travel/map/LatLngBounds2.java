/*
 * Holds the south-west and north-east corner points of a map area.
 */
package com.meituan.android.travel.map;

public class LatLngBounds2 {
    public TravelLatLng southwest;
    public TravelLatLng northeast;

    public LatLngBounds2(TravelLatLng southwest, TravelLatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
