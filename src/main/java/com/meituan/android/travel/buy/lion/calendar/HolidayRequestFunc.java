/*
 * The flatMap step that turns a HolidayReqBody into the network call. It gets a HolidayService
 * from the Retrofit instance that RetrofitFactory returns for the HOLIDAY service type, then
 * returns that service's Observable of HolidayBean. It holds no state, so a single shared instance
 * is built in the static initializer. A patch can replace the whole call, the request step keyed
 * on HolidayFetcher, or just the service lookup.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class HolidayRequestFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only on the static initializer's normal branch and handed out by getInstance.
     */
    private static HolidayRequestFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c24277da8ab206dd72799e932f6b4e74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c24277da8ab206dd72799e932f6b4e74", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayRequestFunc();
        }
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5abe3b969619f5b8a0be00ffe7a8dfad", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5abe3b969619f5b8a0be00ffe7a8dfad", new Class[]{Object.class}, Object.class);
        }
        HolidayReqBody body = (HolidayReqBody) obj;
        if (PatchProxy.isSupport(new Object[]{body}, null, HolidayFetcher.changeQuickRedirect, true, "c1f08e5cb38db2c50e38e00bf241d3d3", 4611686018427387904L, new Class[]{HolidayReqBody.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{body}, null, HolidayFetcher.changeQuickRedirect, true, "c1f08e5cb38db2c50e38e00bf241d3d3", new Class[]{HolidayReqBody.class}, Observable.class);
        }
        // The service is obtained anew on each call rather than cached in a field, so each request
        // uses whatever RetrofitFactory returns at that moment.
        HolidayService service;
        if (PatchProxy.isSupport(new Object[0], null, HolidayFetcher.changeQuickRedirect, true, "8ffcddeefab4bf18ceb612d11846a0f4", 4611686018427387904L, new Class[0], HolidayService.class)) {
            service = (HolidayService) PatchProxy.accessDispatch(new Object[0], null, HolidayFetcher.changeQuickRedirect, true, "8ffcddeefab4bf18ceb612d11846a0f4", new Class[0], HolidayService.class);
        } else {
            service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.HOLIDAY).create(HolidayService.class);
        }
        // This Observable goes back to flatMap, so the HolidayBean it emits flows on to
        // HolidayDataExtractor. An error from the call ends the outer Observable with that error.
        return service.getHolidayResult(body);
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5c1d51ab99a0f7da7c5b92610eea0c83", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5c1d51ab99a0f7da7c5b92610eea0c83", new Class[0], Func1.class) : INSTANCE;
    }
}
