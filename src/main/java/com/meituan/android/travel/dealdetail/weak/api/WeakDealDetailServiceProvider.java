/*
 * Hands out a WeakDealDetailService implementation created by the Retrofit instance that
 * RetrofitFactory returns for the MDCOMMON service type. The interface's relative paths therefore
 * resolve against that instance's base URL.
 */
package com.meituan.android.travel.dealdetail.weak.api;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WeakDealDetailServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeakDealDetailServiceProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab56654c7606ca4d79884556adbe4c41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab56654c7606ca4d79884556adbe4c41", new Class[0], Void.TYPE);
        }
    }

    public static WeakDealDetailService getService() {
        // Nothing is cached here, so each call runs create again on the factory's Retrofit
        // instance. When PatchProxy supplies a replacement, that replacement's service is returned
        // instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0fa5bf2e14acc48142a146a14b02580e", 4611686018427387904L, new Class[0], WeakDealDetailService.class) ? (WeakDealDetailService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0fa5bf2e14acc48142a146a14b02580e", new Class[0], WeakDealDetailService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(WeakDealDetailService.class);
    }
}
