/*
 * Fetches the price calendar for a package id as an Observable by building a
 * TravelHotelXBuyService on the DABAO Retrofit instance and calling getPriceCalendar. A static
 * Gson from TravelGsonHelper is loaded when the class initializes. Like the other classes, each
 * body can be replaced by a PatchProxy hot patch.
 */
package com.meituan.android.travel.buy.hotelx.retrofit;

import com.google.gson.Gson;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPriceCalendar;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class TravelHotelXPriceCalendarHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3bd792e099ecc58a4810b15074ab6ccc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3bd792e099ecc58a4810b15074ab6ccc", new Class[0], Void.TYPE);
        } else {
            // The Gson instance is assigned only when no patch takes over the static initializer.
            gson = TravelGsonHelper.getGson();
        }
    }

    public TravelHotelXPriceCalendarHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6677ab252ff3dcf3f9d45ca87753b91b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6677ab252ff3dcf3f9d45ca87753b91b", new Class[0], Void.TYPE);
        }
    }

    /**
     * The productId is sent as the packageId path segment of the price-calendar endpoint.
     */
    public static Observable<TravelHotelXPriceCalendar> fetchPriceCalendar(long productId) {
        if (PatchProxy.isSupport(new Object[]{new Long(productId)}, null, changeQuickRedirect, true, "a4d988ae7d0837c5d0ded350d80ace3c", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(productId)}, null, changeQuickRedirect, true, "a4d988ae7d0837c5d0ded350d80ace3c", new Class[]{Long.TYPE}, Observable.class);
        }
        // Service creation has its own patch hook, so this step can be patched separately from the
        // whole method; unpatched, it builds the service the same way getBuyService does.
        RetrofitFactory.ServiceType serviceType = RetrofitFactory.ServiceType.DABAO;
        TravelHotelXBuyService service;
        if (PatchProxy.isSupport(new Object[]{serviceType}, null, changeQuickRedirect, true, "84eafa099bf60ecf77d69facf8812994", 4611686018427387904L, new Class[]{RetrofitFactory.ServiceType.class}, TravelHotelXBuyService.class)) {
            service = (TravelHotelXBuyService) PatchProxy.accessDispatch(new Object[]{serviceType}, null, changeQuickRedirect, true, "84eafa099bf60ecf77d69facf8812994", new Class[]{RetrofitFactory.ServiceType.class}, TravelHotelXBuyService.class);
        } else {
            service = RetrofitFactory.getRetrofit(serviceType).create(TravelHotelXBuyService.class);
        }
        // The Observable is returned as is, so subscription, threading and error handling are left
        // to the caller.
        return service.getPriceCalendar(productId);
    }
}
