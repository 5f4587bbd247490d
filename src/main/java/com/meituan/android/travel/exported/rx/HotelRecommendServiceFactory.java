/*
 * Turns the Retrofit instance that RetrofitFactory gives for the VOLGA service type into a
 * HotelRecommendService implementation, so the interface's relative paths resolve against that
 * instance. Nothing is cached here: each getRecommendService call asks RetrofitFactory again and
 * calls create again.
 */
package com.meituan.android.travel.exported.rx;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class HotelRecommendServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the redirect check the body does nothing; callers use the static method.
     */
    public HotelRecommendServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6f1cab4ec156c9ef1cde85d2d390a5d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6f1cab4ec156c9ef1cde85d2d390a5d", new Class[0], Void.TYPE);
        }
    }

    public static HotelRecommendService getRecommendService() {
        // Two redirect checks: the outer one can replace the whole service, the inner one only the
        // Retrofit lookup, whose result still goes through create.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37b7b7ecae3eaf2a258d613c01a8a673", 4611686018427387904L, new Class[0], HotelRecommendService.class) ? (HotelRecommendService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37b7b7ecae3eaf2a258d613c01a8a673", new Class[0], HotelRecommendService.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "619fd0c649d05bee7e53371ea13d4b40", 4611686018427387904L, new Class[0], Retrofit.class) ? (Retrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "619fd0c649d05bee7e53371ea13d4b40", new Class[0], Retrofit.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA)).create(HotelRecommendService.class);
    }
}
