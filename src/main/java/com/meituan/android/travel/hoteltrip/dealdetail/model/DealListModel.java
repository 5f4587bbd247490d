/*
 * Loads a recommendation list for a deal and stores it as this model's data. After the caller
 * assigns the string dealId and source, loadData() calls fetchDealRecommendList on an IO thread.
 * It turns failures into null, switches to the main thread, runs appendStid("") on a non-null
 * response, and then calls setData. PatchProxy checks at the top of each body can redirect the
 * call and skip the rest.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class DealListModel extends RipperModel<JJListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike the long ids in the base, info and ranking models, this id is a String. It goes to
     * the fetcher unchanged.
     */
    public String dealId;
    public String source;

    public DealListModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "4139d6a19ee85d728ef4e829cdc45f39", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "4139d6a19ee85d728ef4e829cdc45f39", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Both fields start null, and loadData() sends whatever they hold when it runs, so the
        // caller must assign them first.
        this.dealId = null;
        this.source = null;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79c56800de68d28c3123187ef667113d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79c56800de68d28c3123187ef667113d", new Class[0], Void.TYPE);
        } else {
            // subscribeOn(Schedulers.io()) starts the request off the main thread. observeOn then
            // moves delivery back to the main thread before call() runs. The Subscription is not
            // stored.
            TripPackageDealDetailFetcher.fetchDealRecommendList(this.dealId, this.source).onErrorReturn(new Func1<Throwable, JJListResponse>() {
                // A failed request is delivered as null.
                public final JJListResponse call(Throwable th) {
                    // Turns a failed request into a null emission, because the subscribe has no
                    // error callback.
                    return null;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JJListResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(JJListResponse jJListResponse) {
                    if (PatchProxy.isSupport(new Object[]{jJListResponse}, this, changeQuickRedirect, false, "19e0407414faf84b1569fc4f2aac217c", 4611686018427387904L, new Class[]{JJListResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{jJListResponse}, this, changeQuickRedirect, false, "19e0407414faf84b1569fc4f2aac217c", new Class[]{JJListResponse.class}, Void.TYPE);
                        return;
                    }
                    // The guard is needed because onErrorReturn delivers null on failure, and
                    // appendStid would otherwise be called on null.
                    if (jJListResponse != null) {
                        // Each deal takes its stid from the response's stids list, with nothing
                        // appended, before the response is stored.
                        jJListResponse.appendStid("");
                    }
                    // Reached for null too, so observers of this model see a failed load as null
                    // data.
                    DealListModel.this.setData(jJListResponse);
                }
            });
        }
    }
}
