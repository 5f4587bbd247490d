/*
 * Supplies a PoiDetailNearbyService built from the Retrofit instance for the VOLGA service type.
 * getService calls create on every call, and nothing is cached here.
 */
package com.meituan.android.travel.nearby.rx;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailNearbyServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no work of its own beyond the patch hook.
     */
    public PoiDetailNearbyServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78f597610779da845edf2c5ab606c906", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78f597610779da845edf2c5ab606c906", new Class[0], Void.TYPE);
        }
    }

    public static PoiDetailNearbyService getService() {
        // A patch, when present, supplies the service. Otherwise Retrofit's create builds an
        // implementation of the annotated interface, and each call builds a new one.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c30a4a88e42d4e2b96a923625a2eea98", 4611686018427387904L, new Class[0], PoiDetailNearbyService.class) ? (PoiDetailNearbyService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c30a4a88e42d4e2b96a923625a2eea98", new Class[0], PoiDetailNearbyService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiDetailNearbyService.class);
    }
}
