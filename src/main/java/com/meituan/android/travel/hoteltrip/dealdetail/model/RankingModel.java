/*
 * Publishes deal ranking data through RipperModel. The request is keyed only by a long deal id
 * and, unlike the sibling deal models, sends no source. The caller assigns dealId and then calls
 * loadData(). Errors become a null result, and observeOn moves delivery to the main thread before
 * setData. As in the other models, a PatchProxy check at the top of each body can take over the
 * call.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Model for the ranking of the deal in dealId. loadData() fetches it and hands the result to setData.
 */
public final class RankingModel extends RipperModel<Ranking> {
    /**
     * Passed to every PatchProxy check in this class and shared across instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;

    public RankingModel(Context context, String str, RipperBlock ripperBlock) {
        // The parent receives only the key. The context and block are not kept.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "4d09bba41c0909f6cf536d4813bd0d69", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "4d09bba41c0909f6cf536d4813bd0d69", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Stays zero until the caller sets it. loadData() sends whatever value is here at the moment
        // it is called.
        this.dealId = 0;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2857ff07252781f643162da1c5b50181", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2857ff07252781f643162da1c5b50181", new Class[0], Void.TYPE);
        } else {
            // No subscribeOn is applied, so the fetcher's Observable decides the thread the
            // request runs on. The Subscription is discarded, so a running request cannot be
            // cancelled from here.
            TripPackageDealDetailFetcher.fetchRanking(dealId).onErrorReturn(new Func1<Throwable, Ranking>() {
                // A failed request is delivered as null.
                public final Ranking call(Throwable th) {
                    // The single-Action1 subscribe has no error path. Without this null fallback,
                    // an error would be thrown as OnErrorNotImplementedException.
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Ranking>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Ranking ranking) {
                    if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "8acb771ce13b8f02273b42bce1c0f4ed", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "8acb771ce13b8f02273b42bce1c0f4ed", new Class[]{Ranking.class}, Void.TYPE);
                        return;
                    }
                    // Runs on the main thread and stores null when the fetch failed.
                    RankingModel.this.setData(ranking);
                }
            });
        }
    }
}
