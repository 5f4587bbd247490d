/*
 * Builds the Retrofit call that fetches collaborative deal recommendations. The static method gets
 * a RequestServer from the BASE_API Retrofit instance and hands the query map to its
 * collaborative-recommend endpoint. It returns an unexecuted Call that the caller must execute or
 * enqueue. PatchProxy is checked before each step, so a registered patch can replace either the
 * whole method or only the service lookup.
 */
package com.meituan.android.travel.retrofit.fromrequest;

import com.meituan.android.travel.deal.CollaborativeRecommendEntity;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;

import java.util.Map;

public final class CollaborativeRecommendRequests {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollaborativeRecommendRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12b451fbdc8e6419fb114dcd779d14fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12b451fbdc8e6419fb114dcd779d14fe", new Class[0], Void.TYPE);
        }
    }

    /**
     * create is invoked on every call; no RequestServer instance is cached in this class.
     */
    public static Call<CollaborativeRecommendEntity> requestCollaborativeRecommend(Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "b98aa91ecf6189001754cde94f8998bd", 4611686018427387904L, new Class[]{Map.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "b98aa91ecf6189001754cde94f8998bd", new Class[]{Map.class}, Call.class);
        }
        RequestServer requestServer;
        // This second check guards the service lookup on its own, so a patch can swap the
        // RequestServer while the request itself stays unchanged.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "00bf3128330c73c61f40c06c2ae110f2", 4611686018427387904L, new Class[0], RequestServer.class)) {
            requestServer = (RequestServer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "00bf3128330c73c61f40c06c2ae110f2", new Class[0], RequestServer.class);
        } else {
            requestServer = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.BASE_API).create(RequestServer.class);
        }
        // The map becomes query parameters exactly as given; keys and values are not checked here.
        return requestServer.getCollaborativeRecommendDeal(map);
    }
}
