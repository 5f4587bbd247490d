package com.meituan.android.travel.buy.hotelx.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelHotelXBuyServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHotelXBuyServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e49965657815c0e9aaf54c3d77a7fe8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e49965657815c0e9aaf54c3d77a7fe8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a new service from the DABAO Retrofit instance on every call; nothing is cached here.
     */
    public static TravelHotelXBuyService getBuyService() {
        // When PatchProxy reports a replacement for this method, its result is returned instead of
        // the body below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9a91450d769a8801152ede33c01748f", 4611686018427387904L, new Class[0], TravelHotelXBuyService.class)) {
            return (TravelHotelXBuyService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9a91450d769a8801152ede33c01748f", new Class[0], TravelHotelXBuyService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(TravelHotelXBuyService.class);
    }
}
