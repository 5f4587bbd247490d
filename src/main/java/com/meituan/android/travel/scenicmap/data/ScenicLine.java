/*
 * Map data for one named scenic line: its item count as a string, its items and its path
 * coordinates.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.map.TravelLatLng;

import java.util.List;

@Keep
public class ScenicLine extends  MapData{
    public String lineName;
    public String itemCount;
    public List<ScenicItem> itemList;
    public List<TravelLatLng> coordinates;
}
