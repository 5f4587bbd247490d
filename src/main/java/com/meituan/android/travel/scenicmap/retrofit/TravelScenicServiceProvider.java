/*
 * Builds TravelScenicService instances from the Retrofit object that RetrofitFactory returns for
 * the MDCOMMON service type. The static getter holds no cache of its own and calls create on every
 * use.
 */
package com.meituan.android.travel.scenicmap.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TravelScenicService getTravelScenicService() {
        // If PatchProxy.isSupport finds a redirect for this method, accessDispatch supplies the
        // returned service and the factory call is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "548d3e79798bad782f8fa5098fc5a8fc", 4611686018427387904L, new Class[0], TravelScenicService.class)) {
            return (TravelScenicService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "548d3e79798bad782f8fa5098fc5a8fc", new Class[0], TravelScenicService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelScenicService.class);
    }

    /**
     * The constructor performs only the PatchProxy check, because callers use the static getter.
     */
    public TravelScenicServiceProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c02f486c6906ed384f5cc7cbfa480dc7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c02f486c6906ed384f5cc7cbfa480dc7", new Class[0], Void.TYPE);
        }
    }
}
