/*
 * Loads a deal's supplier data over the network and publishes the result through the model's
 * setData. Callers set dealId and then call loadSupplierData, which starts the request off the
 * main thread and delivers the result on the main thread. The one live request is held in
 * subscription so that destroy can cancel it.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class DealSupplierModel extends BaseModel<DealSupplierData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only when loadSupplierData builds the request, so it must be set before that call.
     */
    public long dealId;
    /**
     * Holds the in-flight request from loadSupplierData so destroy can cancel it.
     */
    private Subscription subscription;

    public DealSupplierModel(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        // If PatchProxy reports a patch for this constructor, the arguments are dispatched to it;
        // the constructor has no further body either way.
        if (PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "9bccdacdc1d40ed45a8daa9b3306c9ed", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "9bccdacdc1d40ed45a8daa9b3306c9ed", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "794a0fafa0004c30894366daf769e3ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "794a0fafa0004c30894366daf769e3ed", new Class[0], Void.TYPE);
            return;
        }
        // The base model is destroyed first, and then the pending request is cancelled so neither
        // callback can call setData on a destroyed model.
        super.destroy();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            // Clearing the reference lets a second destroy skip the unsubscribe.
            this.subscription = null;
        }
    }

    public final void loadSupplierData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "259139355c1c10ca63f18b0696a4dd6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "259139355c1c10ca63f18b0696a4dd6a", new Class[0], Void.TYPE);
        } else {
            // The request runs on the io scheduler and its result is observed on the Android main
            // thread, so both setData calls below happen on the UI thread.
            this.subscription = DealDetailRetrofit.getDealSupplierData2("gty", this.dealId, "deal").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<DealSupplierData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(DealSupplierData dealSupplierData) {
                    if (PatchProxy.isSupport(new Object[]{dealSupplierData}, this, changeQuickRedirect, false, "c079f2b89cc4ee6721c2b652c4ec0f9e", 4611686018427387904L, new Class[]{DealSupplierData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dealSupplierData}, this, changeQuickRedirect, false, "c079f2b89cc4ee6721c2b652c4ec0f9e", new Class[]{DealSupplierData.class}, Void.TYPE);
                    } else {
                        // A successful response is published unchanged as the model's data.
                        setData(dealSupplierData);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "b330f68249c84c361d797559bcb879db", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "b330f68249c84c361d797559bcb879db", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // Any failure is published as null data, so observers must treat null as a
                        // failed or empty load.
                        setData(null);
                    }
                }
            });
        }
    }

    /**
     * Nothing is restored from the Bundle, and false reports that.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }
}
