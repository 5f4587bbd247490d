/*
 * Fetches question-and-answer data for a business id and domain id through a Retrofit service and
 * unwraps each response to its data payload. getQaData gets the service from getService, sends
 * domain type 2 and source "mt", and maps the response Observable so that subscribers receive
 * DetailQaData or null.
 */
package com.meituan.android.travel.qa;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class DetailQaApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailQaApi() {
        // This constructor does nothing unless a PatchProxy redirect is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1ad52c799b967d3012290514c0e8f8a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1ad52c799b967d3012290514c0e8f8a", new Class[0], Void.TYPE);
        }
    }

    public static Observable<DetailQaResponse.DetailQaData> getQaData(int bizId, long domainId) {
        // A null response maps to a null item rather than an error, so subscribers must check for
        // null.
        return PatchProxy.isSupport(new Object[]{new Integer(bizId), new Long(domainId)}, null, changeQuickRedirect, true, "8b22bdd5284bf699354e7506f0f7c613", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Observable.class) ? (Observable)PatchProxy.accessDispatch(new Object[]{new Integer(bizId), new Long(domainId)}, null, changeQuickRedirect, true, "8b22bdd5284bf699354e7506f0f7c613", new Class[]{Integer.TYPE, Long.TYPE}, Observable.class) : getService().getQaResponse(bizId, domainId, 2, "mt").map(new Func1<DetailQaResponse, DetailQaResponse.DetailQaData>() {
            @Override
            public DetailQaResponse.DetailQaData call(DetailQaResponse response) {
                return response != null ? response.data : null;
            }
        });
    }

    public static DetailQaService getService() {
        // Creates the service from the QA-type Retrofit on every call; no instance is kept in this
        // class.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66e36af0234b5ea807605f9c94573699", 4611686018427387904L, new Class[0], DetailQaService.class) ? (DetailQaService)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66e36af0234b5ea807605f9c94573699", new Class[0], DetailQaService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.QA).create(DetailQaService.class);
    }
}
