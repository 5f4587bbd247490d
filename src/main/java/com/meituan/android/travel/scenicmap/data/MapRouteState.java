/*
 * Holds a route's coordinate list, an enabled flag, a color, and start and end indices.
 */
package com.meituan.android.travel.scenicmap.data;

import com.meituan.android.travel.map.TravelLatLng;

import java.util.List;

public class MapRouteState {
    public List<TravelLatLng> coordinates;
    public boolean enabled;
    public int color;
    public int startIndex;
    public int endIndex;
}
