/*
 * Loads the base info of one travel package deal and publishes it through the RipperModel data
 * slot. A caller builds the model, assigns dealId and source, then calls loadData(). loadData()
 * asks TripPackageDealDetailFetcher for the base detail, turns any failure into null, and passes
 * the result to setData on the Android main thread. Each constructor and method body begins with a
 * PatchProxy check; when isSupport reports a redirect, the call goes to accessDispatch and the
 * rest of the body is skipped.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class DealBaseModel extends RipperModel<TripPackageDealBaseInfo> {
    /**
     * Shared by every instance and passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
    public String source;

    public DealBaseModel(Context context, String str, RipperBlock ripperBlock) {
        // Only the key reaches the parent. The context and block arguments are not stored
        // anywhere.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "7a2ab911a626fb6f17784ebc8b8a3ff5", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "7a2ab911a626fb6f17784ebc8b8a3ff5", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // source stays null and dealId stays zero until the caller sets them. loadData() sends their
        // values at call time.
        this.source = null;
        this.dealId = 0;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97b597722ef6ef5a38f024e0115cfba8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97b597722ef6ef5a38f024e0115cfba8", new Class[0], Void.TYPE);
        } else {
            // Each call starts a new request and drops the returned Subscription, so nothing here
            // can cancel it. No subscribeOn is applied, so the request runs on whatever thread the
            // fetcher's Observable uses.
            TripPackageDealDetailFetcher.fetchBaseDealDetail(this.dealId, this.source).onErrorReturn(new Func1<Throwable, TripPackageDealBaseInfo>() {
                // A failed request is delivered as null.
                public final TripPackageDealBaseInfo call(Throwable th) {
                    // The subscribe below passes only an Action1, with no error callback. Without
                    // this fallback, an RxJava error would surface as
                    // OnErrorNotImplementedException instead of reaching setData.
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TripPackageDealBaseInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                    if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "fa383044973ce9735b8ee4e8d4cd0ae8", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "fa383044973ce9735b8ee4e8d4cd0ae8", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                        return;
                    }
                    // observeOn puts this on the main thread. After a failed request, null is
                    // stored.
                    DealBaseModel.this.setData(tripPackageDealBaseInfo);
                }
            });
        }
    }
}
