/*
 * Loads Q&A data for one deal and passes the result into the ripper data flow. DetailQaPresenter
 * sets sourceType and dealId before it asks for data. fetchData then calls DetailQaApi on the io
 * scheduler, moves the result to the Android main thread and hands it on through notifyData. A
 * failed request turns into a null value rather than an error, so whoever receives the data must
 * cope with null.
 */
package com.meituan.android.travel.qa.deal;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.qa.DetailQaApi;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class DetailQaModel extends RipperModel<DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are written by DetailQaPresenter.updateQuery and hold 0 until then.
     */
    long dealId;
    int sourceType;

    public DetailQaModel(android.content.Context context, String key, RipperBlock block) {
        // The block argument is not kept; null is passed to the super constructor instead.
        super(key, null);
        Object[] objArr = {context, key, null};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8b9d6a4a12c3e5aad53c7adac27f536a", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, null}, this, changeQuickRedirect, false, "8b9d6a4a12c3e5aad53c7adac27f536a", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Static bridge that lets the anonymous subscriber call notifyData on this model.
     */
    public static void dispatchData(DetailQaModel model, Object data) {
        model.notifyData(data);
    }

    public final void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b057e0aabf3083e2ef57ec5ef0632e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b057e0aabf3083e2ef57ec5ef0632e5", new Class[0], Void.TYPE);
        } else {
            // sourceType and dealId are read when fetchData runs, so a query update made after the
            // request has started does not affect it.
            DetailQaApi.getQaData(this.sourceType, this.dealId).onErrorReturn(new Func1<Throwable, DetailQaResponse.DetailQaData>() {

                @Override // rx.functions.Func1
                public final DetailQaResponse.DetailQaData call(Throwable th) {
                    // Any error is replaced with null, so the subscriber below receives a value
                    // instead of an error notification.
                    return null;
                }
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<DetailQaResponse.DetailQaData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(DetailQaResponse.DetailQaData detailQaData) {
                    Object[] objArr = {detailQaData};
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "539f5375c000b629dc24fec439bb4bd8", 4611686018427387904L, new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{detailQaData}, this, changeQuickRedirect, false, "539f5375c000b629dc24fec439bb4bd8", new Class[]{DetailQaResponse.DetailQaData.class}, Void.TYPE);
                        return;
                    }
                    // Runs on the main thread, and a null from a failed request is forwarded as
                    // well.
                    DetailQaModel.dispatchData(DetailQaModel.this, detailQaData);
                }
            });
        }
    }
}
