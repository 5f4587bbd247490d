/*
 * Creates the Retrofit client for the advertisement platform endpoints from the ADVERTISE Retrofit
 * instance. Its public changeQuickRedirect field is also read by AdvertDataArrayMapper and
 * AdvertVoucherResultMapper, so patches registered here can override their parsing steps.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelAdvertisementProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelAdvertisementProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb8965cace41dd71b6bb68eb387609c7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb8965cace41dd71b6bb68eb387609c7", new Class[0], void.class);
        }
    }

    public static TravelAdvertisementService getService() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da5d15b245569a52812290bc51fcccb4", 4611686018427387904L, new Class[0], TravelAdvertisementService.class)) {
            return (TravelAdvertisementService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da5d15b245569a52812290bc51fcccb4", new Class[0], TravelAdvertisementService.class);
        }
        // A new service proxy is built on every call; callers that make several requests can keep
        // the returned instance.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.ADVERTISE).create(TravelAdvertisementService.class);
    }
}
