package com.meituan.android.travel.trip.list.poilist.rx;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;

import rx.Observable;

/**
 * Des: 按城市和按位置筛选的service分别访问不同网络service
 */
public interface TripListPoiCellService {

    // 按城市筛选  v3接口
    @GET("v3/trip/poi/select/city")
    Observable<JsonElement> getV3CityPoi(@QueryMap HashMap<String, String> params);

    // 按位置筛选 v3接口
    @GET("v3/trip/poi/select/position")
    Observable<JsonElement> getV3PositionPoi(@QueryMap HashMap<String, String> params);

}
