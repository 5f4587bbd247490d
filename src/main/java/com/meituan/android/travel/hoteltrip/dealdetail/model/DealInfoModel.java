/*
 * Fetches the full detail of one package deal and exposes it as this model's data. A caller
 * assigns dealId and source, then calls loadData(). The fetch goes to
 * TripPackageDealDetailFetcher.fetchDealDetail, errors are replaced by a null result, and the
 * value is handed to setData on the main thread. Every body first tries a PatchProxy redirect and
 * returns early when one applies.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealDetailInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class DealInfoModel extends RipperModel<TripPackageDealDetailInfo> {
    /**
     * One static hook for the whole class, passed to each PatchProxy check in the constructor and
     * loadData().
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public String source;

    public DealInfoModel(Context context, String str, RipperBlock ripperBlock) {
        // The parent gets only the key. The context and block are not kept, so this model holds no
        // Context reference.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "3195d4657a387fed6a734d2dafd2aa37", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "3195d4657a387fed6a734d2dafd2aa37", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // source stays null and dealId stays zero until the caller sets them. loadData() sends their
        // values as they are at call time.
        this.source = null;
        this.dealId = 0;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e21fe747101634ecdcb1ff2c764b2a6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e21fe747101634ecdcb1ff2c764b2a6d", new Class[0], Void.TYPE);
        } else {
            // The fields are read at this moment, so later changes to dealId or source do not
            // affect a request already sent. No subscribeOn is set here, so the fetcher's
            // Observable decides where the work runs. The Subscription is not kept.
            TripPackageDealDetailFetcher.fetchDealDetail(this.dealId, this.source).onErrorReturn(new Func1<Throwable, TripPackageDealDetailInfo>() {
                // A failed request is delivered as null.
                public final TripPackageDealDetailInfo call(Throwable th) {
                    // Without a null fallback, the single-Action1 subscribe below would have no
                    // handler for an error.
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TripPackageDealDetailInfo>() {
                // The subscriber has its own hook, separate from the outer class's, so its call()
                // is checked on its own.
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TripPackageDealDetailInfo tripPackageDealDetailInfo) {
                    if (PatchProxy.isSupport(new Object[]{tripPackageDealDetailInfo}, this, changeQuickRedirect, false, "f55c8580250a22acf9e28326a74b755e", 4611686018427387904L, new Class[]{TripPackageDealDetailInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tripPackageDealDetailInfo}, this, changeQuickRedirect, false, "f55c8580250a22acf9e28326a74b755e", new Class[]{TripPackageDealDetailInfo.class}, Void.TYPE);
                        return;
                    }
                    // Runs on the main thread. A failed fetch stores null.
                    DealInfoModel.this.setData(tripPackageDealDetailInfo);
                }
            });
        }
    }
}
