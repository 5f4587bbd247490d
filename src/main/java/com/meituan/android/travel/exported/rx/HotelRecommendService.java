/*
 * Retrofit interface for four GET endpoints under v1/trip. The two NearHot calls take a poiIds
 * string and return the parsed data bean, while the two Recommend calls return the raw
 * ResponseBody for the caller to parse.
 */
package com.meituan.android.travel.exported.rx;

import com.meituan.android.travel.exported.bean.HotelPoiRecommendMoreDataBean;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface HotelRecommendService {

    @GET("v1/trip/hotelDetailRecommend")
    Observable<ResponseBody> getDetailRecommendData(@Query("cityId") long cityId, @Query("poiId") long poiId);

    @GET("v1/trip/hotelDetailNearHot")
    Observable<HotelPoiRecommendMoreDataBean> getDetailRecommendMore(@Query("poiIds") String poiIds);

    /**
     * The location is sent as a single string; its format is left to the caller.
     */
    @GET("v1/trip/hotelListRecommend")
    Observable<ResponseBody> getListRecommendData(@Query("cityId") long cityId, @Query("queryKey") String queryKey, @Query("location") String location);

    @GET("v1/trip/hotelListNearHot")
    Observable<HotelPoiRecommendMoreDataBean> getListRecommendMore(@Query("poiIds") String poiIds);

}
