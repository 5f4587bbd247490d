/*
 * Makes a filter search request that is sent as an HTTP GET. The constructor passes an existing
 * filter request to the TravelSearchFilterRequest constructor. getHttpUriRequest builds an HttpGet
 * from the inherited getUrl, so the query carries mypos, sort, distance, cateId and areaId only
 * when this object has them set. A PatchProxy check in each method can hand the call to
 * PatchProxy.accessDispatch; in the constructor this check runs after super, so the parent's setup
 * has already happened.
 */
package com.meituan.android.travel.search.searchresult.rx;

import com.meituan.android.travel.model.TotalProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public class TravelSearchFilterGetRequest<DATA extends TotalProvider> extends TravelSearchFilterRequest<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSearchFilterGetRequest(TravelSearchFilterRequest travelSearchFilterRequest) {
        super(travelSearchFilterRequest);
        if (PatchProxy.isSupport(new Object[]{travelSearchFilterRequest}, this, changeQuickRedirect, false, "ebc230e5303f643c20969077ade39f0d", 6917529027641081856L, new Class[]{TravelSearchFilterRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelSearchFilterRequest}, this, changeQuickRedirect, false, "ebc230e5303f643c20969077ade39f0d", new Class[]{TravelSearchFilterRequest.class}, Void.TYPE);
        }
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84ed44ff9e16b7afe0a064cc50cb247", 4611686018427387904L, new Class[0], HttpUriRequest.class) ? (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84ed44ff9e16b7afe0a064cc50cb247", new Class[0], HttpUriRequest.class) : new HttpGet(getUrl());
    }
}
