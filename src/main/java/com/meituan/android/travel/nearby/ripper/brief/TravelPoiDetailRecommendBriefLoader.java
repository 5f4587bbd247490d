/*
 * Fetches the recommendation brief for a POI detail page and publishes it into the ripper data
 * flow. loadData reads inputParam and builds a query map from its city, POI id and optional
 * location. It then requests the data through the nearby service and delivers results on the
 * Android main thread. On success the response is stamped with inputParam before notifyData; on
 * error notifyData receives null. inputParam must be assigned before loadData is called, because
 * it is read directly.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.nearby.rx.PoiDetailNearbyServiceFactory;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class TravelPoiDetailRecommendBriefLoader extends RipperModel<TravelPoiDetailRecommendBriefNewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request parameters for loadData; they are also attached to the loaded data so the view can
     * bind with them.
     */
    public HotelPoiDetailRecommendBriefInputParam inputParam;

    /**
     * Static bridge that lets the anonymous success callback read the field.
     */
    public static HotelPoiDetailRecommendBriefInputParam getInputParam(TravelPoiDetailRecommendBriefLoader travelPoiDetailRecommendBriefLoader) {
        return travelPoiDetailRecommendBriefLoader.inputParam;
    }

    /**
     * Static bridge that passes a loaded result to notifyData.
     */
    public static void notifyLoaded(TravelPoiDetailRecommendBriefLoader travelPoiDetailRecommendBriefLoader, Object obj) {
        travelPoiDetailRecommendBriefLoader.notifyData(obj);
    }

    /**
     * The second argument is dropped, so failure always reaches notifyData as a null payload.
     */
    public static void notifyFailed(TravelPoiDetailRecommendBriefLoader travelPoiDetailRecommendBriefLoader, Object obj) {
        travelPoiDetailRecommendBriefLoader.notifyData((Object) null);
    }

    /**
     * context is not stored; only the key string and the block are passed to RipperModel.
     */
    public TravelPoiDetailRecommendBriefLoader(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "4358a9aa5bd0a6ccc2bd7233dc8271c3", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "4358a9aa5bd0a6ccc2bd7233dc8271c3", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f4d7acad0d21c572ca4381eb2874ed7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f4d7acad0d21c572ca4381eb2874ed7", new Class[0], Void.TYPE);
            return;
        }
        // The query is built from this snapshot, but the success callback rereads the field when
        // data arrives, so reassigning inputParam mid-request changes what gets attached.
        HotelPoiDetailRecommendBriefInputParam param = this.inputParam;
        rx.Observable observable;
        // The whole query-building step can be redirected as a unit, which yields the Observable
        // directly.
        if (PatchProxy.isSupport(new Object[]{param}, null, PoiDetailNearbyServiceFactory.changeQuickRedirect, true, "780d903d79aa3abce0d3f114c6f520c3", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefInputParam.class}, rx.Observable.class)) {
            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{param}, null, PoiDetailNearbyServiceFactory.changeQuickRedirect, true, "780d903d79aa3abce0d3f114c6f520c3", new Class[]{HotelPoiDetailRecommendBriefInputParam.class}, rx.Observable.class);
        } else {
            // Values are sent as strings; for example, cityId 10 and poiId 42 become "10" and
            // "42".
            HashMap<String, String> map = new HashMap<>();
            map.put("cityId", String.valueOf(param.cityId));
            map.put("poiId", String.valueOf(param.poiId));
            // mypos is added only when a location is known; otherwise the request carries just
            // cityId and poiId.
            if (param.poiLocation != null) {
                map.put("mypos", TravelCompatUtils.getLocationString(param.poiLocation));
            }
            observable = PoiDetailNearbyServiceFactory.getService().getRecommendBriefNewData(map);
        }
        // observeOn moves both callbacks to the main thread, so notifyData and the view work that
        // follows run there. The returned subscription is not kept, so nothing here unsubscribes
        // it.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TravelPoiDetailRecommendBriefNewData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(TravelPoiDetailRecommendBriefNewData travelPoiDetailRecommendBriefNewData) {
                TravelPoiDetailRecommendBriefNewData travelPoiDetailRecommendBriefNewData2 = travelPoiDetailRecommendBriefNewData;
                if (PatchProxy.isSupport(new Object[]{travelPoiDetailRecommendBriefNewData2}, this, changeQuickRedirect, false, "d43ecc3879a38e5f0218e35c865c4c66", 4611686018427387904L, new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoiDetailRecommendBriefNewData2}, this, changeQuickRedirect, false, "d43ecc3879a38e5f0218e35c865c4c66", new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE);
                    return;
                }
                // Attaching the parameters is what lets the view's onViewReady bind this data.
                // Without them, value.inputParam is null and the view binds null.
                travelPoiDetailRecommendBriefNewData2.inputParam = TravelPoiDetailRecommendBriefLoader.getInputParam(TravelPoiDetailRecommendBriefLoader.this);
                TravelPoiDetailRecommendBriefLoader.notifyLoaded(TravelPoiDetailRecommendBriefLoader.this, travelPoiDetailRecommendBriefNewData2);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "ce6ce48854451d8fbab38149298585b7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "ce6ce48854451d8fbab38149298585b7", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // The error is reduced to null data. The presenter's subscriber ignores null,
                    // so if null reaches it, the brief keeps its previous value.
                    TravelPoiDetailRecommendBriefLoader.notifyFailed(TravelPoiDetailRecommendBriefLoader.this, null);
                }
            }
        });
    }
}
