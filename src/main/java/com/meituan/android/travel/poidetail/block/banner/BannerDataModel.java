/*
 * Fetches the banner for one POI and city and publishes the result through the model's notifyData.
 * loadData reads poiId and cityId, builds the request Observable, runs it on the IO scheduler and
 * delivers on the main thread. A success stamps the POI id onto the bean before publishing it. A
 * failure publishes null, so listeners get null both for an empty response and for an error.
 */
package com.meituan.android.travel.poidetail.block.banner;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerDataModel extends RipperModel<BannerBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set poiId and cityId before calling loadData. Both are read when the request is built.
     */
    public long poiId;
    public int cityId;

    /**
     * The key and block go straight to RipperModel.
     */
    public BannerDataModel(String key, RipperBlock block) {
        super(key, block);
        // super runs before the patch check, so the base model is set up even when a patch takes
        // over the rest of the constructor.
        if (PatchProxy.isSupport(new Object[]{key, block}, this, changeQuickRedirect, false, "ebdcdd74d7c0dc0c942239a450b61b4d", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, block}, this, changeQuickRedirect, false, "ebdcdd74d7c0dc0c942239a450b61b4d", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "007711f7006110a911dfcda790f66081", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "007711f7006110a911dfcda790f66081", new Class[0], Void.TYPE);
        } else {
            // The ids are copied into locals here, so the request uses the values set before this
            // call.
            long requestPoiId = this.poiId;
            int requestCityId = this.cityId;
            // Takes the Observable from a patch when one is registered, and otherwise from the
            // common service's banner call with the same two ids.
            rx.Observable request = PatchProxy.isSupport(new Object[]{new Long(requestPoiId), new Integer(requestCityId)}, null, PoiDetailRequests.changeQuickRedirect, true, "edbc40652128f1708d863ebf5db0b404", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(requestPoiId), new Integer(requestCityId)}, null, PoiDetailRequests.changeQuickRedirect, true, "edbc40652128f1708d863ebf5db0b404", new Class[]{Long.TYPE, Integer.TYPE}, rx.Observable.class)
                    : PoiDetailRequests.getCommonService().getTravelPoiDetailBannerData(requestPoiId, requestCityId);
            // The request runs on the IO scheduler and both callbacks run on the Android main
            // thread, so notifyData and any view work it triggers stay on the UI thread.
            request.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<BannerBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(BannerBean bannerBean) {
                    BannerBean bannerBean2 = bannerBean;
                    if (PatchProxy.isSupport(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "acb277b4e3736c68c0d078b477ebb904", 4611686018427387904L, new Class[]{BannerBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bannerBean2}, this, changeQuickRedirect, false, "acb277b4e3736c68c0d078b477ebb904", new Class[]{BannerBean.class}, Void.TYPE);
                        return;
                    }
                    // Reads the model's poiId when the data arrives, not requestPoiId, so a poiId
                    // changed during the request is the one stamped.
                    if (bannerBean2 != null) {
                        bannerBean2.setPoiId(BannerDataModel.this.poiId);
                    }
                    // A null bean is still published, so every listener on this model must handle
                    // null.
                    BannerDataModel.this.notifyData(bannerBean2);
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable th) {
                    Throwable th2 = th;
                    if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "d60cccf41732d6771186d8effca0f247", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "d60cccf41732d6771186d8effca0f247", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The error is swallowed and becomes a null value, the same as an empty
                        // response.
                        BannerDataModel.this.notifyData(null);
                    }
                }
            });
        }
    }
}
