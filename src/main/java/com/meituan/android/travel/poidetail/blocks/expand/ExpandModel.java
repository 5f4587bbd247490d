/*
 * Loads the expand list for one POI and publishes the outcome under the model's whiteboard key.
 * onLoad reads the POI id from a Bundle and calls loadExpandData. That method fetches the
 * exhibition list on an io thread, maps it with ExpandListParser, and delivers it on the main
 * thread. A bean goes to setData through dispatchData, while a failure reaches dispatchError
 * through ErrorHandler and goes out with notifyData. Subscribers therefore receive either an
 * ExpandListBean or a Throwable. poiId is the only state and is set by onLoad before each load.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.widgets.picasso.ExpandListBean;
import com.meituan.android.travel.widgets.picasso.PicassoHelper;
import com.meituan.android.travel.widgets.picasso.TravelPicassoService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExpandModel extends RipperModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * POI id sent with the request. It is 0 until onLoad runs and -1 when the bundle lacks
     * poi_id_key.
     */
    private long poiId;

    /**
     * The string is the key this model publishes under; ExpandPresenter passes the same key it
     * subscribes to. The Context is not kept.
     */
    public ExpandModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "75255679023649e5e190d187b47a5c2c", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "75255679023649e5e190d187b47a5c2c", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void loadExpandData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d482ba68df7400b3fd54c9f0c5d97a53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d482ba68df7400b3fd54c9f0c5d97a53", new Class[0], Void.TYPE);
            return;
        }
        // The id is sent as text, so a missing id goes out as "-1". The nested conditionals pick
        // the Observable: a patched PicassoHelper step if one exists, otherwise getExhibition on a
        // TravelPicassoService. That service comes from a patched provider or from a new Retrofit
        // MDCOMMON service, and its result is mapped by ExpandListParser.
        String poiIdStr = String.valueOf(this.poiId);
        // Load the exhibition list on an io thread and deliver it on the main thread
        (PatchProxy.isSupport(new Object[]{poiIdStr}, null, PicassoHelper.changeQuickRedirect, true, "8c9bd63567a0dfca99ac308d86920150", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{poiIdStr}, null, PicassoHelper.changeQuickRedirect, true, "8c9bd63567a0dfca99ac308d86920150", new Class[]{String.class}, rx.Observable.class)
                : (PatchProxy.isSupport(new Object[0], null, PicassoHelper.changeQuickRedirect, true, "91ec5e33df556ac32528fb18b38a4194", 4611686018427387904L, new Class[0], TravelPicassoService.class)
                        ? (TravelPicassoService) PatchProxy.accessDispatch(new Object[0], null, PicassoHelper.changeQuickRedirect, true, "91ec5e33df556ac32528fb18b38a4194", new Class[0], TravelPicassoService.class)
                        : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(TravelPicassoService.class))
                        .getExhibition(poiIdStr).map(new com.meituan.android.travel.widgets.picasso.ExpandListParser()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExpandListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs on the main thread because of observeOn, and each emitted bean replaces the
            // model's data.
            public final void call(ExpandListBean expandListBean) {
                if (PatchProxy.isSupport(new Object[]{expandListBean}, this, changeQuickRedirect, false, "4b4899763b09b1282b95ecc1216fc4e7", 4611686018427387904L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expandListBean}, this, changeQuickRedirect, false, "4b4899763b09b1282b95ecc1216fc4e7", new Class[]{ExpandListBean.class}, Void.TYPE);
                    return;
                }
                // Stores the bean with setData, which reaches the presenter's subscription on the
                // model's key.
                ExpandModel.dispatchData(ExpandModel.this, expandListBean);
            }
        }, ErrorHandler.create(this));
    }

    /**
     * A failure goes out with notifyData instead of setData, so the presenter receives a non-bean
     * object and clears its list.
     */
    public static void dispatchError(ExpandModel expandModel, Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{expandModel, th}, null, changeQuickRedirect, true, "243a8518731003e1e7b17d06333e8105", 4611686018427387904L, new Class[]{ExpandModel.class, Throwable.class}, Void.TYPE)) {
            expandModel.notifyData(th);
        } else {
            PatchProxy.accessDispatch(new Object[]{expandModel, th}, null, changeQuickRedirect, true, "243a8518731003e1e7b17d06333e8105", new Class[]{ExpandModel.class, Throwable.class}, Void.TYPE);
        }
    }

    /**
     * Unlike dispatchError, this has no patch check and stores the object directly with setData.
     */
    public static void dispatchData(ExpandModel expandModel, Object obj) {
        expandModel.setData(obj);
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4c3323b2d2026cf9aedeb380ce22c5a3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4c3323b2d2026cf9aedeb380ce22c5a3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A bundle without poi_id_key yields -1 and the load still runs with that id. The bundle
        // itself must be non-null.
        this.poiId = bundle.getLong("poi_id_key", -1);
        // Every call to onLoad starts a new request, including refreshes through the presenter.
        loadExpandData();
    }
}
