/*
 * Supplies the Retrofit-backed client for the hot-scene list and filter requests.
 */
package com.meituan.android.travel.hotscenepoilist.retrofit;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotScenePoiListServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class holds no instance state; its work is done by the static getService.
     */
    public HotScenePoiListServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f682653efbacf1472834b54da8c59335", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f682653efbacf1472834b54da8c59335", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates the client from the Retrofit instance that RetrofitFactory returns for the MDCOMMON
     * service type, so the interface's relative paths resolve against that instance; unless a
     * patch takes over, each call invokes create again.
     */
    public static ITravelHotScenePoiListBaseService getService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e8cc420ee2e2746097b9fe8863a1e87", 4611686018427387904L, new Class[0], ITravelHotScenePoiListBaseService.class) ? (ITravelHotScenePoiListBaseService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e8cc420ee2e2746097b9fe8863a1e87", new Class[0], ITravelHotScenePoiListBaseService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(ITravelHotScenePoiListBaseService.class);
    }
}
