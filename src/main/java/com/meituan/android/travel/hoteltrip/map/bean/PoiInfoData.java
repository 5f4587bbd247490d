/*
 * Serializable wrapper around the list of map points; the list stays null until setPoiInfos stores
 * one, and the getter returns the stored reference.
 */
package com.meituan.android.travel.hoteltrip.map.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class PoiInfoData implements Serializable {
    public PoiInfoData() {
    }

    public List<HotelTripPoiInfo> getPoiInfos() {
        return poiInfos;
    }

    public void setPoiInfos(List<HotelTripPoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
    }

    private List<HotelTripPoiInfo> poiInfos;
}
