/*
 * Gives callers a GtyDealListService bound to the Retrofit instance that RetrofitFactory provides
 * for service type VOLGA_GROUP. Callers only need the static getService; the constructor does
 * nothing beyond the patch hook.
 */
package com.meituan.android.travel.trip.newdeallist.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GtyDealListServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GtyDealListServiceProvider() {
        // When changeQuickRedirect supplies a replacement constructor body, PatchProxy runs it;
        // otherwise construction has no effect.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e80c74a4f9358ff168ee45c86b0c42e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e80c74a4f9358ff168ee45c86b0c42e9", new Class[0], Void.TYPE);
        }
    }

    public static GtyDealListService getService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ace9a8b74f1c68c70090cd715b61246a", 4611686018427387904L, new Class[0], GtyDealListService.class)) {
            return (GtyDealListService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ace9a8b74f1c68c70090cd715b61246a", new Class[0], GtyDealListService.class);
        }
        // Retrofit.create builds a new proxy on each call, so a caller can keep the returned
        // service rather than calling again. The base URL and client come from RetrofitFactory.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA_GROUP).create(GtyDealListService.class);
    }
}
