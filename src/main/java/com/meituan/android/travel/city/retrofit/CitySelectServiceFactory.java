/*
 * Builds CitySelectService implementations from the Retrofit instance that RetrofitFactory
 * supplies for ServiceType.BASE_API, so the interface's relative endpoint paths resolve against
 * that base. Nothing is cached here: each call to createCitySelectService asks RetrofitFactory
 * again and calls create anew.
 */
package com.meituan.android.travel.city.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CitySelectServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CitySelectServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f40b3859410aea91899c12e080953fcd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f40b3859410aea91899c12e080953fcd", new Class[0], Void.TYPE);
        }
    }

    public static CitySelectService createCitySelectService() {
        // When PatchProxy.isSupport reports a redirect, the redirected result is returned in place
        // of building a service.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "852bfe97d7c0ea8dae935a809190f242", 4611686018427387904L, new Class[0], CitySelectService.class)) {
            return (CitySelectService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "852bfe97d7c0ea8dae935a809190f242", new Class[0], CitySelectService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.BASE_API).create(CitySelectService.class);
    }
}
