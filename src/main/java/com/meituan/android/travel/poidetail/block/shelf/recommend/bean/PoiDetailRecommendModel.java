/*
 * Loads the recommended deal set for one POI and publishes it through the inherited setData.
 * loadData starts the request from PoiDetailRequests using the stored context and poiId. The
 * result, or null on failure, is handed to setData on the main thread, so anything observing this
 * model receives either a deal set or null. Each call to loadData issues a new request.
 */
package com.meituan.android.travel.poidetail.block.shelf.recommend.bean;

import android.content.Context;

import com.meituan.android.ripperweaver.model.BaseDataModel;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PoiDetailRecommendModel extends BaseDataModel<PoiTravelDealSet> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long poiId;
    private Context context;

    protected PoiDetailRecommendModel() {
        super(null,null);
    }

    /**
     * When a Robust patch is registered for this method, the patched body runs instead. Otherwise
     * the request is subscribed on the io scheduler, which keeps network work off the main thread.
     * observeOn then moves both callbacks onto the Android main thread, so setData and anything
     * reacting to it run there.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "105f11a8994f17aa2c9fe3c9578be800", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "105f11a8994f17aa2c9fe3c9578be800", new Class[0], Void.TYPE);
        } else {
            // host.avoidStateLoss() is composed after observeOn, so it wraps the stream that
            // already emits on the main thread before either callback sees a value.
            PoiDetailRequests.getRecommendDealSet(this.context, this.poiId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<PoiTravelDealSet>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(PoiTravelDealSet bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "cc55194950e890f21912acf7306919c6", 4611686018427387904L, new Class[]{PoiTravelDealSet.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "cc55194950e890f21912acf7306919c6", new Class[]{PoiTravelDealSet.class}, Void.TYPE);
                    } else {
                        PoiDetailRecommendModel.this.setData(bean);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b4273244ebe22956c876e9b728357569", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b4273244ebe22956c876e9b728357569", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // a failed request delivers empty data
                        PoiDetailRecommendModel.this.setData((PoiTravelDealSet) null);
                    }
                }
            });
        }
    }

}
