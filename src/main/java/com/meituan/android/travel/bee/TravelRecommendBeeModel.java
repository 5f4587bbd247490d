/*
 * Fetches recommendation data for one POI and hands the outcome to the whiteboard through
 * notifyData. loadData builds a request from the POI id and the city id, runs it on the IO
 * scheduler and observes it on the main thread. DataAction turns a missing or empty cell list into
 * null and passes other results on, while the error callback wraps the Throwable in a fresh
 * TravelRecommendBeeData. The fragment's RecommendBeeDataAction, subscribed under the same key,
 * maps those three outcomes to screen states.
 */
package com.meituan.android.travel.bee;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.bee.block.TravelRecommendBeeData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;

public final class TravelRecommendBeeModel extends RipperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null when the fragment's arguments lacked it; it is sent to the service unchanged.
     */
    private String poiId;
    private Context context;

    /**
     * An inner class, not static, so it can reach the enclosing model for notifyData.
     */
    class DataAction implements Action1<TravelRecommendBeeData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void call(TravelRecommendBeeData travelRecommendBeeData) {
            if (PatchProxy.isSupport(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "cc5f2864235f250625f49b30fb3d53c0", 4611686018427387904L, new Class[]{TravelRecommendBeeData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelRecommendBeeData}, this, changeQuickRedirect, false, "cc5f2864235f250625f49b30fb3d53c0", new Class[]{TravelRecommendBeeData.class}, Void.TYPE);
            } else if (travelRecommendBeeData == null || CollectionUtils2.isEmpty(travelRecommendBeeData.getCellList())) {
                TravelRecommendBeeModel.handleEmpty(TravelRecommendBeeModel.this, null);
            } else {
                TravelRecommendBeeModel.handleData(TravelRecommendBeeModel.this, travelRecommendBeeData);
            }
        }
    }

    /**
     * Discards data and always notifies null, so the empty case carries no payload.
     */
    public static void handleEmpty(TravelRecommendBeeModel model, Object data) {
        model.notifyData((Object) null);
    }

    public static void handleData(TravelRecommendBeeModel model, Object data) {
        model.notifyData(data);
    }

    /**
     * Behaves like handleData; the payload here is the error wrapper built in loadData.
     */
    public static void handleError(TravelRecommendBeeModel model, Object data) {
        model.notifyData(data);
    }

    public TravelRecommendBeeModel(Context context, String key, RipperBlock block, String poiId) {
        // super runs before the PatchProxy check, as Java requires, so key and block are stored
        // even when the rest of the constructor is replaced.
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{context, key, block, poiId}, this, changeQuickRedirect, false, "0441215be40cbcade12cf965cf8a732d", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, block, poiId}, this, changeQuickRedirect, false, "0441215be40cbcade12cf965cf8a732d", new Class[]{Context.class, String.class, RipperBlock.class, String.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.context = context;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5419aef5019b6ac8a2de38d59bb466bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5419aef5019b6ac8a2de38d59bb466bb", new Class[0], Void.TYPE);
            return;
        }
        // The city id is sent as a decimal string, so 10 becomes "10", alongside the POI id and
        // the fixed value "mt".
        Context context = this.context;
        String poiId = this.poiId;
        // the request and the service lookup can each be replaced through BeePatchHolder's patch hook
        Observable observable = (PatchProxy.isSupport(new Object[]{context, poiId}, null, BeePatchHolder.changeQuickRedirect, true, "696a7f577b432cfbb503c2f39c7023fa", 4611686018427387904L, new Class[]{Context.class, String.class}, Observable.class)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{context, poiId}, null, BeePatchHolder.changeQuickRedirect, true, "696a7f577b432cfbb503c2f39c7023fa", new Class[]{Context.class, String.class}, Observable.class)
                : (PatchProxy.isSupport(new Object[0], null, BeePatchHolder.changeQuickRedirect, true, "583f9af18ec17145d9f45df063b7b993", 4611686018427387904L, new Class[0], ITravelRecommendBeeService.class)
                ? (ITravelRecommendBeeService) PatchProxy.accessDispatch(new Object[0], null, BeePatchHolder.changeQuickRedirect, true, "583f9af18ec17145d9f45df063b7b993", new Class[0], ITravelRecommendBeeService.class)
                : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(ITravelRecommendBeeService.class)).getRecommendBeeData(poiId, String.valueOf(CollectionUtils2.getCityId(context)), "mt").subscribeOn(rx.schedulers.Schedulers.io())).observeOn(AndroidSchedulers.mainThread());
        // host is inherited from the base model. When it is set, avoidStateLoss is composed into
        // the chain; when it is null, the observable is subscribed as is.
        if (host != null) {
            observable = observable.compose(host.avoidStateLoss());
        }
        // DataAction receives each emitted result and the anonymous action receives any failure.
        // Because of observeOn, both run on the main thread.
        observable.subscribe(new DataAction(), new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "9adc614afab23c56545e6c4ad56bd5c0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "9adc614afab23c56545e6c4ad56bd5c0", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Failures are wrapped rather than sent as null, so the fragment can tell them
                // apart from the empty case.
                TravelRecommendBeeData travelRecommendBeeData = new TravelRecommendBeeData();
                travelRecommendBeeData.setThrowable(th);
                TravelRecommendBeeModel.handleError(TravelRecommendBeeModel.this, travelRecommendBeeData);
            }
        });
    }
}
