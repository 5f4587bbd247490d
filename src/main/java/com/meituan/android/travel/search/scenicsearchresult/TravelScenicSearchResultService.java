package com.meituan.android.travel.search.scenicsearchresult;

import com.google.gson.JsonElement;

import java.util.Map;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Requests of the scenic search result page. Each answers the raw JSON, which the mappers of this
 * package turn into cells, the result response, the category list or the city list.
 */
public interface TravelScenicSearchResultService {
    @GET("v1/scenic/search/all/{cityId}")
    Observable<JsonElement> getSearchAll(@Path("cityId") long cityId, @Query("keyword") String keyword, @Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    @GET("v1/scenic/search/result")
    Observable<JsonElement> getScenicSearchResult(@QueryMap Map<String, String> params);

    @GET("v1/scenic/search/category")
    Observable<JsonElement> getCategoryList(@QueryMap Map<String, String> params);

    @GET("v1/scenic/search/citylist")
    Observable<JsonElement> getScenicSearchCityList(@QueryMap Map<String, String> params);
}
