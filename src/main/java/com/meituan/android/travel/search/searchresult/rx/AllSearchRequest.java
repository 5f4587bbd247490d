/*
 * Builds the request URL for the search/all endpoint from four values fixed at construction. The
 * city id becomes a path segment, and the keyword, sort type and type become query parameters,
 * followed by a query id from IcebergTracker. Callers go through create, which wraps a new
 * instance in a TravelSearchFilterRequest and then in a TravelSearchFilterGetRequest typed to
 * TravelOptimizationSearchResultData. getUrl overrides the TravelSearchResultConverter method.
 */
package com.meituan.android.travel.search.searchresult.rx;

import android.net.Uri;

import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AllSearchRequest extends TravelSearchResultConverter {

    /**
     * Passed to every PatchProxy.isSupport check in this class; each guarded body below runs only
     * when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyword;
    private long cityId;
    private String sortType;
    private String type;

    public AllSearchRequest(String keyword, long cityId, String sortType, String type) {
        if (PatchProxy.isSupport(new Object[]{keyword, new Long(cityId), sortType, type}, this, changeQuickRedirect, false, "a7270e56dab70e7d7a3bee8c1e4093da", 6917529027641081856L, new Class[]{String.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword, new Long(cityId), sortType, type}, this, changeQuickRedirect, false, "a7270e56dab70e7d7a3bee8c1e4093da", new Class[]{String.class, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        this.keyword = keyword;
        this.cityId = cityId;
        this.sortType = sortType;
        this.type = type;
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00dbce5da3a4a89e6418a1d87d5b429b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00dbce5da3a4a89e6418a1d87d5b429b", new Class[0], String.class);
        }
        // Uri.Builder percent-encodes each part. For example, cityId 10 with keyword "hot spring",
        // sortType "smart" and type "all" appends path segment 10 and
        // pkw=hot%20spring&ste=smart&type=all.
        Uri.Builder buider = toUriBuilder("http://api.trip.example/volga/api/v1/search/all").appendPath(String.valueOf(this.cityId))
                .appendQueryParameter("pkw", this.keyword)
                .appendQueryParameter("ste", this.sortType)
                .appendQueryParameter("type", this.type);
        // Because it is appended after the three search parameters, travel_queryid comes last in
        // the query; trackUrl receives the bare endpoint, not the built URL with its parameters.
        buider.appendQueryParameter("travel_queryid", IcebergTracker.getQueryId());
        IcebergTracker.trackUrl("http://api.trip.example/volga/api/v1/search/all");
        return toUrlString(buider);
    }

    /**
     * Static factory in which the three nested constructors run innermost first, and the raw
     * TravelSearchFilterGetRequest is returned under the typed signature.
     */
    public static TravelSearchFilterGetRequest<TravelOptimizationSearchResultData> create(String keyword, long cityId, String sortType, String type) {
        return PatchProxy.isSupport(new Object[]{keyword, new Long(cityId), sortType, type}, null, changeQuickRedirect, true, "a80387da0eaa210ed294411d13b65d46", 4611686018427387904L, new Class[]{String.class, Long.TYPE, String.class, String.class}, TravelSearchFilterGetRequest.class) ? (TravelSearchFilterGetRequest) PatchProxy.accessDispatch(new Object[]{keyword, new Long(cityId), sortType, type}, null, changeQuickRedirect, true, "a80387da0eaa210ed294411d13b65d46", new Class[]{String.class, Long.TYPE, String.class, String.class}, TravelSearchFilterGetRequest.class) : new TravelSearchFilterGetRequest(new TravelSearchFilterRequest(new AllSearchRequest(keyword, cityId, sortType, type)));
    }
}
