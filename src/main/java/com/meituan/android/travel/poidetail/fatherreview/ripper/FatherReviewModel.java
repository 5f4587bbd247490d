/*
 * Loads review data for one poi and publishes it with setData. loadData either publishes null at
 * once when poiId is 0 or fetches through FatherReviewListRetrofit on the io scheduler and
 * delivers on the Android main thread, where DataSuccessAction and ErrorAction call the static
 * deliverData and deliverError. Because ErrorFallbackFunc turns a request failure into a null
 * item, a failed fetch, a skipped fetch and a null response all end as setData(null).
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.fatherreview.FatherReviewListRetrofit;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel.PoiFatherReviewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FatherReviewModel extends RipperModel<FatherReviewListViewModel.PoiFatherReviewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 means no poi; loadData skips the network for it.
     */
    public long poiId;

    public FatherReviewModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "e747790eeca7c0ef9f116069ed0aac85", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "e747790eeca7c0ef9f116069ed0aac85", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Starts at 0, so loadData publishes null until a caller assigns a real id.
        this.poiId = 0;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebe92d05118f3666619fba62bed4e0b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebe92d05118f3666619fba62bed4e0b5", new Class[0], Void.TYPE);
        } else if (this.poiId == 0) {
            // No request is made; listeners get null data directly.
            setData(null);
        } else {
            // onErrorReturn turns a request failure into a null item before it reaches subscribe,
            // subscribeOn runs the request on io, and observeOn makes both callbacks, and so
            // setData, run on the main thread.
            FatherReviewListRetrofit.fetchReviewListTabs(this.poiId).onErrorReturn(ErrorFallbackFunc.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(DataSuccessAction.create(this), ErrorAction.create(this));
        }
    }

    // A failed request yields no data instead of an error.
    public static PoiFatherReviewData fallbackOnError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "a8de603b453d14632caae9ce9b12e484", 4611686018427387904L, new Class[]{Throwable.class}, PoiFatherReviewData.class)) {
            return (PoiFatherReviewData) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "a8de603b453d14632caae9ce9b12e484", new Class[]{Throwable.class}, PoiFatherReviewData.class);
        }
        return null;
    }

    /**
     * Stores the value unchanged, null included.
     */
    public static void deliverData(FatherReviewModel fatherReviewModel, PoiFatherReviewData poiFatherReviewData) {
        if (PatchProxy.isSupport(new Object[]{fatherReviewModel, poiFatherReviewData}, null, changeQuickRedirect, true, "e8337e36ed9304186ce8da861b470bc5", 4611686018427387904L, new Class[]{FatherReviewModel.class, PoiFatherReviewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherReviewModel, poiFatherReviewData}, null, changeQuickRedirect, true, "e8337e36ed9304186ce8da861b470bc5", new Class[]{FatherReviewModel.class, PoiFatherReviewData.class}, Void.TYPE);
            return;
        }
        fatherReviewModel.setData(poiFatherReviewData);
    }

    /**
     * The throwable is dropped; only null data is published.
     */
    public static void deliverError(FatherReviewModel fatherReviewModel, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{fatherReviewModel, th}, null, changeQuickRedirect, true, "d0852137e922e896e4eb390c94aec936", 4611686018427387904L, new Class[]{FatherReviewModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fatherReviewModel, th}, null, changeQuickRedirect, true, "d0852137e922e896e4eb390c94aec936", new Class[]{FatherReviewModel.class, Throwable.class}, Void.TYPE);
            return;
        }
        fatherReviewModel.setData(null);
    }
}
