/*
 * Declares the Retrofit endpoint that returns surrounding-map data for a city as an Rx Observable
 * of TravelDestinationSurroundingMapNetData. The outer class holds no state, and its constructor
 * only dispatches to a redirect when one is installed.
 */
package com.meituan.android.travel.destinationsurroundingmap.retrofit;

import com.meituan.android.travel.destinationsurroundingmap.data.TravelDestinationSurroundingMapNetData;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class TravelDestinationSurroundingMapRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDestinationSurroundingMapRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e74dfb81eb03da33da72e04f78d9d2f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e74dfb81eb03da33da72e04f78d9d2f3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each call issues a GET to v1/destination/surround/dest/map, binding str, str2 and str3 in
     * that order to the cityId, selectedCityId and source query values.
     */
    public interface ITravelDestinationSurroundingMapRetrofit {
        @DataConvert
        @GET("v1/destination/surround/dest/map")
        Observable<TravelDestinationSurroundingMapNetData> getTravelDestinationSurroundingMapNetData(@Query("cityId") String str, @Query("selectedCityId") String str2, @Query("source") String str3);
    }
}
