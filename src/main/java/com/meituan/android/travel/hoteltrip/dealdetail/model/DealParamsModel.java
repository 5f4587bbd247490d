/*
 * Fetches the exposed comment data for one deal and publishes it as this model's data. The caller
 * assigns the string dealId and source, then calls loadData(). loadData() requests
 * fetchDealExposedComment on an IO thread, maps any error to null, and calls setData from the main
 * thread. A PatchProxy check opens each body and returns early when a redirect is installed.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class DealParamsModel extends RipperModel<TripPackageDealCommentData> {
    /**
     * Static and shared. Each PatchProxy check in the constructor and loadData() receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dealId;
    public String source;

    public DealParamsModel(Context context, String str, RipperBlock ripperBlock) {
        // Context and block are discarded. Only the key is forwarded to RipperModel.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "b9f17cfd2f5bc867abb41a24ac283d59", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "b9f17cfd2f5bc867abb41a24ac283d59", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Both ids start null and are passed to the fetcher unchanged, so they must be set before
        // loadData() is called.
        this.dealId = null;
        this.source = null;
    }

    /**
     * The request carries no page or login data. Only the two string fields go out.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "022a458550cab3f96ee4f9eb075bae77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "022a458550cab3f96ee4f9eb075bae77", new Class[0], Void.TYPE);
            return;
        }
        // Each call fires a separate request, and the returned Subscription is dropped. If
        // loadData() runs twice, the responses can reach setData in either order, depending on
        // which finishes first.
        TripPackageDealDetailFetcher.fetchDealExposedComment(this.dealId, this.source).onErrorReturn(new Func1<Throwable, TripPackageDealCommentData>() {
            // A failed request is delivered as null.
            public final TripPackageDealCommentData call(Throwable th) {
                // Required because the subscribe below has only an onNext action. An unhandled
                // error would otherwise be raised as OnErrorNotImplementedException.
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TripPackageDealCommentData>() {
            // The anonymous subscriber keeps its own hook, checked at the start of its call().
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripPackageDealCommentData tripPackageDealCommentData) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealCommentData}, this, changeQuickRedirect, false, "097dd92a5cc555401bcb4c173bca9603", 4611686018427387904L, new Class[]{TripPackageDealCommentData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealCommentData}, this, changeQuickRedirect, false, "097dd92a5cc555401bcb4c173bca9603", new Class[]{TripPackageDealCommentData.class}, Void.TYPE);
                    return;
                }
                // Delivered on the main thread. A failed request stores null here.
                DealParamsModel.this.setData(tripPackageDealCommentData);
            }
        });
    }
}
