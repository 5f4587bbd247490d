/*
 * Holds the deal id, the sellHotel flag and the hotel POI list that BuyPresenter copies from the
 * deal's base info.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy;

import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;

import java.util.List;

public class BuyInfo {
    public long dealId;
    public boolean sellHotel;
    public List<HotelTripPoiInfo> poiInfos;
}
