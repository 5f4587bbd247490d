package com.meituan.android.travel.hoteltrip.newshelf.retrofit;

import com.google.gson.JsonElement;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface ITravelJJNewShelfService {
    /**
     * poiId fills the path segment; the raw JSON is unwrapped by TravelJJNewShelfApi.ShelfDataParser.
     */
    @GET("productapi/v1/poi/{poiId}/packageList")
    Observable<JsonElement> getJJShelf(@Path("poiId") int poiId, @Query("checkInDate") String checkInDate);
}
