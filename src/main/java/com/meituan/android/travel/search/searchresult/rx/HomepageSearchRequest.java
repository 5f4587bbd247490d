/*
 * Builds the request URL for the search/homepage endpoint from five values fixed at construction.
 * The city id is a path segment; the keyword, sort type, category id and strategy are query
 * parameters, followed by a query id from IcebergTracker and a constant requestFrom marker. create
 * is the entry point, wrapping a new instance in a TravelSearchPosRequest and then in a
 * TravelSearchPosGetRequest typed to TravelOptimizationSearchResultData, while getUrl overrides
 * the TravelSearchResultConverter method.
 */
package com.meituan.android.travel.search.searchresult.rx;

import android.net.Uri;

import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomepageSearchRequest extends TravelSearchResultConverter {

    /**
     * Passed to every PatchProxy.isSupport check in this class; each guarded body runs only when
     * that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyword;
    private long cityId;
    private String sortType;
    private long categoryId;
    private String strategy;

    public HomepageSearchRequest(String keyword, long cityId, String sortType, long categoryId, String strategy) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Long(cityId), sortType, new Long(categoryId), strategy}, this, changeQuickRedirect, false, "c609aae9c16a01b746b4c888275750fc", 6917529027641081856L, new Class[]{String.class, Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Long(cityId), sortType, new Long(categoryId), strategy}, this, changeQuickRedirect, false, "c609aae9c16a01b746b4c888275750fc", new Class[]{String.class, Long.TYPE, String.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.keyword = keyword;
        this.cityId = cityId;
        this.sortType = sortType;
        this.categoryId = categoryId;
        this.strategy = strategy;
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e0271b08937d979e3d3a5ce3e54013", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e0271b08937d979e3d3a5ce3e54013", new Class[0], String.class);
        }
        // categoryId is always sent as its decimal text, including 0. For example, cityId 1,
        // keyword "lake", sortType "smart", categoryId 195 and strategy "s1" append path segment 1
        // and pkw=lake&ste=smart&cateId=195&strategy=s1.
        Uri.Builder builder = toUriBuilder("http://api.trip.example/volga/api/v1/search/homepage").appendPath(String.valueOf(this.cityId))
                .appendQueryParameter("pkw", this.keyword)
                .appendQueryParameter("ste", this.sortType)
                .appendQueryParameter("cateId", String.valueOf(this.categoryId))
                .appendQueryParameter("strategy", this.strategy);
        // Parameters appear in the order they are appended, so travel_queryid comes before
        // requestFrom=travel at the end of the query; trackUrl receives only the bare endpoint.
        builder.appendQueryParameter("travel_queryid", IcebergTracker.getQueryId());
        IcebergTracker.trackUrl("http://api.trip.example/volga/api/v1/search/homepage");
        builder.appendQueryParameter("requestFrom", "travel");
        return toUrlString(builder);
    }

    /**
     * Unlike AllSearchRequest.create, this wraps the request in the Pos request types; the
     * innermost constructor runs first, and the raw wrapper is returned under the typed signature.
     */
    public static TravelSearchPosGetRequest<TravelOptimizationSearchResultData> create(String keyword, long cityId, String sortType, long categoryId, String strategy) {
        return PatchProxy.isSupport(new Object[]{keyword, new Long(cityId), sortType, new Long(categoryId), strategy}, null, changeQuickRedirect, true, "c87f1880469eb022b5d24ba2a63775c9", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class, Long.TYPE, String.class}, TravelSearchPosGetRequest.class) ? (TravelSearchPosGetRequest) PatchProxy.accessDispatch(new Object[]{keyword, new Long(cityId), sortType, new Long(categoryId), strategy}, null, changeQuickRedirect, true, "c87f1880469eb022b5d24ba2a63775c9", new Class[]{String.class, Long.TYPE, String.class, Long.TYPE, String.class}, TravelSearchPosGetRequest.class) : new TravelSearchPosGetRequest(new TravelSearchPosRequest(new HomepageSearchRequest(keyword, cityId, sortType, categoryId, strategy)));
    }
}
