/*
 * Static entry points for the combined-ticket endpoints. getService builds the Retrofit interface
 * on the COMBINE Retrofit instance, and getVisitorData hands the visitor lookup to the shared
 * TravelBuyVisitorApi. The models call getService and wrap the raw JSON streams with their own
 * threading, parsing and error mapping.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.meituan.android.travel.buy.common.retrofit.TravelBuyVisitorApi;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;

public final class TicketCombineApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only static members are used; an instance holds no state.
     */
    public TicketCombineApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01d6a0df9d241fb1e88e7f6730626324", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01d6a0df9d241fb1e88e7f6730626324", new Class[0], Void.TYPE);
        }
    }

    /**
     * A new service proxy is created from the Retrofit instance on every call; nothing is cached
     * here.
     */
    public static TravelTicketCombineService getService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6df5e25afc5a5a35a365ed579a89ef52", 4611686018427387904L, new Class[0], TravelTicketCombineService.class) ? (TravelTicketCombineService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6df5e25afc5a5a35a365ed579a89ef52", new Class[0], TravelTicketCombineService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.COMBINE).create(TravelTicketCombineService.class);
    }

    /**
     * The id goes out as a string in the last argument, so 123 becomes "123", and the two
     * arguments before it are null.
     */
    public static Observable<VisitorResponseData> getVisitorData(Map<String, String> headers, String userId, String token, long id) {
        if (PatchProxy.isSupport(new Object[]{headers, userId, token, new Long(id)}, null, changeQuickRedirect, true, "d7556ef2c76b3947983876d291adb2b5", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, Long.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{headers, userId, token, new Long(id)}, null, changeQuickRedirect, true, "d7556ef2c76b3947983876d291adb2b5", new Class[]{Map.class, String.class, String.class, Long.TYPE}, Observable.class);
        }
        return TravelBuyVisitorApi.getVisitorData(headers, userId, token, null, null, String.valueOf(id));
    }
}
