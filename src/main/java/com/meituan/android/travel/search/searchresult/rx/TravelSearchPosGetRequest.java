/*
 * Makes a position search request that is sent as an HTTP GET. The constructor passes an existing
 * TravelSearchPosRequest to its parent constructor. getHttpUriRequest wraps the inherited getUrl,
 * which adds mypos and type only when they are non-empty, in an HttpGet. Each method may instead
 * be dispatched through PatchProxy.accessDispatch when PatchProxy.isSupport returns true; in the
 * constructor that check comes after super has run.
 */
package com.meituan.android.travel.search.searchresult.rx;

import com.meituan.android.travel.model.TotalProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public class TravelSearchPosGetRequest<DATA extends TotalProvider> extends TravelSearchPosRequest<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSearchPosGetRequest(TravelSearchPosRequest travelSearchPosRequest) {
        super(travelSearchPosRequest);
        if (PatchProxy.isSupport(new Object[]{travelSearchPosRequest}, this, changeQuickRedirect, false, "fec9a3538c50b19b8939061214324cf5", 6917529027641081856L, new Class[]{TravelSearchPosRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelSearchPosRequest}, this, changeQuickRedirect, false, "fec9a3538c50b19b8939061214324cf5", new Class[]{TravelSearchPosRequest.class}, Void.TYPE);
        }
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e5363f30851c2412e6be329bd4573ab", 4611686018427387904L, new Class[0], HttpUriRequest.class) ? (HttpUriRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e5363f30851c2412e6be329bd4573ab", new Class[0], HttpUriRequest.class) : new HttpGet(getUrl());
    }
}
