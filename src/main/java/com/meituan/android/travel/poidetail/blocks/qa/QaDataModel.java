/*
 * Loads Q&A data for one poi id and publishes the result through RipperModel.setData. onLoad reads
 * the id from the bundle and calls loadQaData. loadQaData builds an rx Observable from
 * DetailQaApi, maps the response with DetailQaResponseMapper, and subscribes with delivery on the
 * main thread. Both the mapped data and any Throwable go to setData, so a reader of this model's
 * key gets either a DetailQaData or an error object.
 */
package com.meituan.android.travel.poidetail.blocks.qa;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.qa.DetailQaApi;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.qa.DetailQaResponseMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class QaDataModel extends RipperModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by onLoad; it is -1 when the bundle has no poi_id_key.
     */
    private long poiId;

    public QaDataModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "057025c01a39f4c9e82979312084f0e8", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "057025c01a39f4c9e82979312084f0e8", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Each call starts a new request for the current poiId, so onLoad sets poiId before calling
     * this.
     */
    public final void loadQaData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4df5dc835b9d7facb6cc1596f483f69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4df5dc835b9d7facb6cc1596f483f69", new Class[0], Void.TYPE);
        } else {
            long poiId = this.poiId;
            rx.Observable observable;
            if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, DetailQaApi.changeQuickRedirect, true, "8dcb4497a4809ec98e4acf5f0f41c317", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, DetailQaApi.changeQuickRedirect, true, "8dcb4497a4809ec98e4acf5f0f41c317", new Class[]{Long.TYPE}, rx.Observable.class);
            } else {
                // Builds the request for poiId and maps the raw response to DetailQaData before it
                // reaches the subscriber.
                observable = DetailQaApi.getService().getQaResponse(100, poiId, 1, "mt").map(new DetailQaResponseMapper());
            }
            // observeOn moves delivery to the Android main thread, so both handlers below, and the
            // setData calls they make, run on that thread. The host's avoidStateLoss transformer
            // is composed in before subscribing.
            observable.observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<DetailQaResponse.DetailQaData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(DetailQaResponse.DetailQaData detailQaData) {
                    DetailQaResponse.DetailQaData detailQaData2 = detailQaData;
                    if (PatchProxy.isSupport(new Object[]{detailQaData2}, this, changeQuickRedirect, false, "68c34f0fbb1190e2a7ec1a76afe6252c", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{detailQaData2}, this, changeQuickRedirect, false, "68c34f0fbb1190e2a7ec1a76afe6252c", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
                    } else {
                        QaDataModel.handleData(QaDataModel.this, detailQaData2);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(Throwable th) {
                    Throwable th2 = th;
                    if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "673a88aeb01fb90ac5995936520ff2a8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "673a88aeb01fb90ac5995936520ff2a8", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The Throwable itself becomes the model data. QaPresenter's handler for
                        // this key turns anything that is not DetailQaData into null, so an error
                        // ends up as a null QaModel value.
                        QaDataModel.handleError(QaDataModel.this, th2);
                    }
                }
            });
        }
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "95c67e75bcd70bbf5fb0e1f765634fd0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "95c67e75bcd70bbf5fb0e1f765634fd0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // A missing poi_id_key gives -1, and the request is still sent with that id. For example,
        // a refresh with 42 arrives as poi_id_key=42, sets poiId to 42 and loads data for 42.
        this.poiId = bundle.getLong("poi_id_key", -1L);
        loadQaData();
    }

    /**
     * Static entry point used by the success subscriber; handleError does the same with the
     * Throwable.
     */
    public static void handleData(QaDataModel qaDataModel, Object obj) {
        qaDataModel.setData(obj);
    }

    public static void handleError(QaDataModel qaDataModel, Object obj) {
        qaDataModel.setData(obj);
    }
}
