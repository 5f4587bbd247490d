/*
 * Pairs caller data of any type with the icon and position that addMarker receives.
 */
package com.meituan.android.travel.map;

import android.graphics.Bitmap;

public class MarkerItem<DATA> {

    public DATA data;
    public Bitmap icon;
    public TravelLatLng position;

    public MarkerItem(DATA data, Bitmap icon, TravelLatLng position) {
        this.data = data;
        this.icon = icon;
        this.position = position;
    }
}
