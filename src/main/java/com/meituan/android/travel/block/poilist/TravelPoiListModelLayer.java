/*
 * Fetches the recommended scenic-spot list for a city and passes the outcome on through dispatch.
 * loadPoiList reads cityId, builds a request through ITravelPoiListRetrofit, composes it with a
 * RequestSubscriber wrapping the avoidStateLoss transformer, and subscribes. A successful response
 * is wrapped in TravelPoiListData, while an error is passed on as the Throwable itself. Both go
 * out through the same dispatch call, so only the object's type tells them apart.
 */
package com.meituan.android.travel.block.poilist;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.model.BasePoiModelLayer;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.RetrofitFactory.ServiceType;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.utils.RequestSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class TravelPoiListModelLayer extends BasePoiModelLayer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and read only when loadPoiList starts, so it must hold the city before each
     * load. Changing it afterwards does not affect a request already made.
     */
    String cityId;

    /**
     * Requests v1/recommend/poiList with the city as the cityId query parameter; the Observable
     * emits the whole list as one item.
     */
    public interface ITravelPoiListRetrofit {
        @DataConvert
        @GET("v1/recommend/poiList")
        Observable<List<TravelPoiItemData>> getTravelPoiItemDataList(@Query("cityId") String cityId);
    }

    /**
     * Errors and data take the same dispatch path; only the type of the object differs.
     */
    public static void handleError(TravelPoiListModelLayer layer, Object o) {
        layer.dispatch(o);
    }

    public static void handleData(TravelPoiListModelLayer layer, Object o) {
        layer.dispatch(o);
    }

    public TravelPoiListModelLayer(String key, RipperBlock blockContext) {
        super(key, blockContext);
        if (PatchProxy.isSupport(new Object[]{key, blockContext}, this, changeQuickRedirect, false, "f5bf9f6ec850613ad2d5859c7d7452c4", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, blockContext}, this, changeQuickRedirect, false, "f5bf9f6ec850613ad2d5859c7d7452c4", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void loadPoiList() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b14f73d0c58a17c85f83304a533553e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            String cityId = this.cityId;
            // Taken anew for each load and passed into the RequestSubscriber that the request is
            // composed with.
            Observable.Transformer transformer = this.avoidStateLoss.avoidStateLoss();
            // the request itself is patchable as a static call
            Observable observable = PatchProxy.isSupport(new Object[]{cityId, transformer}, null, changeQuickRedirect, true, "008c7088d0f62c51cbb4002316c07ac5", 4611686018427387904L, new Class[]{String.class, Observable.Transformer.class}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{cityId, transformer}, null, changeQuickRedirect, true, "008c7088d0f62c51cbb4002316c07ac5", new Class[]{String.class, Observable.Transformer.class}, Observable.class)
                    : ((ITravelPoiListRetrofit) RetrofitFactory.getRetrofit(ServiceType.FREE_TOUR).create(ITravelPoiListRetrofit.class)).getTravelPoiItemDataList(cityId).compose(new RequestSubscriber(transformer));
            // Each call subscribes afresh, so calling loadPoiList twice issues two requests and
            // dispatches two results.
            observable.subscribe(new Subscriber<List<TravelPoiItemData>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Completion adds nothing, because the result has already been dispatched from
                // onNext or onError.
                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable th) {
                    if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "36ade44c88e113e380c0513c65143925", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        TravelPoiListModelLayer.handleError(TravelPoiListModelLayer.this, th);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "36ade44c88e113e380c0513c65143925", new Class[]{Throwable.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onNext(Object obj) {
                    // Any list, including an empty one, is wrapped in TravelPoiListData and
                    // dispatched; nothing here filters or checks entries.
                    List list = (List) obj;
                    if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f93c7f1aa347726fcfe124f39db5293f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        TravelPoiListModelLayer.handleData(TravelPoiListModelLayer.this, new TravelPoiListData(list));
                    } else {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f93c7f1aa347726fcfe124f39db5293f", new Class[]{List.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b14f73d0c58a17c85f83304a533553e8", new Class[0], Void.TYPE);
        }
    }
}
