/*
 * Hands out ITravelDestinationHomepageBaseService proxies built from the FREE_TOUR Retrofit
 * instance, the same construction DestinationHomepageApi keeps private in getFreeTourBaseService.
 * Its only state is the changeQuickRedirect field read by its PatchProxy checks.
 */
package com.meituan.android.travel.destinationhomepage.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationHomepageServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationHomepageServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efc5a24799fe1616a591ec2f0642f5bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efc5a24799fe1616a591ec2f0642f5bc", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates a new proxy on each call; when the patch check succeeds, the dispatched service is
     * returned instead.
     */
    public static ITravelDestinationHomepageBaseService getFreeTourService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6533c7d64f0489e82a29a4ea198e0767", 4611686018427387904L, new Class[0], ITravelDestinationHomepageBaseService.class) ? (ITravelDestinationHomepageBaseService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6533c7d64f0489e82a29a4ea198e0767", new Class[0], ITravelDestinationHomepageBaseService.class) : RetrofitFactory.getRetrofit(ServiceType.FREE_TOUR).create(ITravelDestinationHomepageBaseService.class);
    }
}
