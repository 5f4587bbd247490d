/*
 * Declares the Retrofit endpoint for the search result load, returning an Observable of
 * TravelTripSearchResultData. The outer class holds only the patch field and an empty constructor.
 */
package com.meituan.android.travel.search.newsearchresult;

import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class TravelTripSearchResultRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    interface ITravelNewSearchResultRetrofit {
        /**
         * The city id fills the path, and locateCityId and keyWord go in the query; all three are
         * strings, so callers must pass them in the order declared.
         */
        @GET("v3/search/homepage/{cityId}")
        @DataConvert
        Observable<TravelTripSearchResultData> getTravelNewSearchResult(@Path("cityId") String str, @Query("locateCityId") String str2, @Query("keyWord") String str3);
    }

    public TravelTripSearchResultRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92e7ac3ea86173fd58873f537372e1ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92e7ac3ea86173fd58873f537372e1ab", new Class[0], Void.TYPE);
        }
    }
}
