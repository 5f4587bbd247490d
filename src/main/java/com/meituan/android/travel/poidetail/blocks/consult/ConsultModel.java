/*
 * Loads the pre-sale chat for one POI and publishes the outcome. onLoad reads the id from a Bundle
 * and starts loadPreSaleChat. That method runs the request on an io thread and delivers on the
 * main thread. A PreSaleChat goes out through setData via forwardChat, and an error goes out
 * through notifyData via ConsultErrorHandler and handleError. ConsultPresenter creates this model
 * and calls onLoad again whenever a refresh id arrives.
 */
package com.meituan.android.travel.poidetail.blocks.consult;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.poidetail.rx.PoiDetailService;
import com.meituan.android.travel.poidetail.rx.RxServicePatch;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class ConsultModel extends RipperModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by onLoad; it is -1 when the bundle carries no id, and that value is still sent as
     * the request id.
     */
    private long poiId;

    public ConsultModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "89f2d24fe6b143b1944cd5c25bbc02a9", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "89f2d24fe6b143b1944cd5c25bbc02a9", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Static bridge that lets the anonymous success callback publish the chat on the outer model.
     */
    public static void forwardChat(ConsultModel consultModel, Object obj) {
        consultModel.setData(obj);
    }

    /**
     * Errors go to notifyData, unlike chats, which go to setData.
     */
    public static void handleError(ConsultModel consultModel, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{consultModel, th}, null, changeQuickRedirect, true, "3978ad3408cf4f13d233c4781bc3482c", 4611686018427387904L, new Class[]{ConsultModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{consultModel, th}, null, changeQuickRedirect, true, "3978ad3408cf4f13d233c4781bc3482c", new Class[]{ConsultModel.class, Throwable.class}, Void.TYPE);
        } else {
            consultModel.notifyData(th);
        }
    }

    public final void loadPreSaleChat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c05a7825833edbfc7ae983111f1f0e09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c05a7825833edbfc7ae983111f1f0e09", new Class[0], Void.TYPE);
            return;
        }
        // Read once into a local, so the request uses the id as it stood when the load started.
        long id = this.poiId;
        rx.Observable observable;
        // Robust hook of RxServicePatch guarding the pre-sale chat request
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(id)}, null, RxServicePatch.changeQuickRedirect, true, "87b2349d6820c0b45ac1d4564a6841c4", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)) {
            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{Long.valueOf(id)}, null, RxServicePatch.changeQuickRedirect, true, "87b2349d6820c0b45ac1d4564a6841c4", new Class[]{Long.TYPE}, rx.Observable.class);
        } else {
            // Without a patch, the MDCOMMON Retrofit instance builds PoiDetailService and asks it
            // for the chat of this id.
            observable = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MDCOMMON).create(PoiDetailService.class).getPresaleChat(id);
        }
        // The request runs on an io scheduler, and both callbacks run on the Android main thread,
        // so setData and notifyData are reached from the main thread. Each call starts its own
        // subscription.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<PreSaleChat>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PreSaleChat preSaleChat) {
                PreSaleChat preSaleChat2 = preSaleChat;
                if (PatchProxy.isSupport(new Object[]{preSaleChat2}, this, changeQuickRedirect, false, "a34257dd7f6a25b950e006196f7349a4", 4611686018427387904L, new Class[]{PreSaleChat.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{preSaleChat2}, this, changeQuickRedirect, false, "a34257dd7f6a25b950e006196f7349a4", new Class[]{PreSaleChat.class}, Void.TYPE);
                } else {
                    // Uses the outer instance, so the result lands on the model that started the
                    // load.
                    ConsultModel.forwardChat(ConsultModel.this, preSaleChat2);
                }
            }
        }, ConsultErrorHandler.create(this));
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a3a9b9439603e6600ace8422e87757a2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a3a9b9439603e6600ace8422e87757a2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The bundle must be non-null, and a missing poi_id_key yields -1. The id is stored before
        // loading because loadPreSaleChat reads the field, not a parameter.
        this.poiId = bundle.getLong("poi_id_key", -1L);
        loadPreSaleChat();
    }
}
