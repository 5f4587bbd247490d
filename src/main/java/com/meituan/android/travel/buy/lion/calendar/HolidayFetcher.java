/*
 * Entry point for loading holiday data: fetchHolidays chains this package's mapper, request and
 * extractor functions into one Observable. Those functions also consult this class's static
 * changeQuickRedirect field, so a patch registered on this class can replace any single step.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class HolidayFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HolidayFetcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee15995b199a1f39136712935fd84969", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee15995b199a1f39136712935fd84969", new Class[0], Void.TYPE);
        }
    }

    // Builds one query per year, sends them in a single request and returns the holidays found.
    public static Observable<List<HolidayBean.Holiday>> fetchHolidays(int i, List<Integer> list) {
        // subscribeOn(io) makes subscription, and with it the per-year mapping and the request
        // call, start on the IO scheduler. toList waits for every year before the body is built,
        // so two years give two QueryParams but only one POST. An empty year list still sends a
        // request with an empty query. The biz value given to HolidayReqBodyMapper.create is 3.
        return PatchProxy.isSupport(new Object[]{new Integer(3), list}, null, changeQuickRedirect, true, "ace56a1412ba36e0c836521cdf6f08f3", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(3), list}, null, changeQuickRedirect, true, "ace56a1412ba36e0c836521cdf6f08f3", new Class[]{Integer.TYPE, List.class}, Observable.class) : Observable.from(list).subscribeOn(Schedulers.io()).map(YearQueryMapper.getInstance()).toList().map(HolidayReqBodyMapper.create(3)).flatMap(HolidayRequestFunc.getInstance()).map(HolidayDataExtractor.getInstance());
    }
}
