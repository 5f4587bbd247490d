/*
 * Builds the TripPackageFilterService through RetrofitFactory with the DABAO service type;
 * TripPackageCategoryLoader calls getFilterService once for each category load.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripPackageFilterServiceFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state; the class is used through its static method.
     */
    public TripPackageFilterServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "938157256844d55227b13d87af4a6d78", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "938157256844d55227b13d87af4a6d78", new Class[0], Void.TYPE);
        }
    }

    public static TripPackageFilterService getFilterService() {
        // Retrofit.create builds a new service proxy on each call, so callers needing it
        // repeatedly can keep the returned instance.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "61d16ab454c991201640919ed3fc0391", 4611686018427387904L, new Class[0], TripPackageFilterService.class) ? (TripPackageFilterService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "61d16ab454c991201640919ed3fc0391", new Class[0], TripPackageFilterService.class) : RetrofitFactory.getRetrofit(ServiceType.DABAO).create(TripPackageFilterService.class);
    }
}
