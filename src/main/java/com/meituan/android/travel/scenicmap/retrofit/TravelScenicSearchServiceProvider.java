/*
 * Builds TravelScenicSearchService instances from the Retrofit object that RetrofitFactory returns
 * for the MDCOMMON service type. The static getter keeps no cache of its own and calls create each
 * time it is used.
 */
package com.meituan.android.travel.scenicmap.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TravelScenicSearchService getTravelScenicSearchService() {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and that result is returned instead of the normal body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2493dff7ccf8efc18c2cb51997c7b9c", 4611686018427387904L, new Class[0], TravelScenicSearchService.class)) {
            return (TravelScenicSearchService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2493dff7ccf8efc18c2cb51997c7b9c", new Class[0], TravelScenicSearchService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelScenicSearchService.class);
    }

    /**
     * The constructor runs only the same PatchProxy check, because all the class exposes is the
     * static getter.
     */
    public TravelScenicSearchServiceProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35c0ea28b62ecb61f84f693390f234ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35c0ea28b62ecb61f84f693390f234ef", new Class[0], Void.TYPE);
        }
    }
}
