/*
 * Loads the package list for one deal and hands it to the RipperModel base through setData.
 * Callers assign the public dealId, checkInDate and checkOutDate fields and then call loadData.
 * The fetch result, or null on failure, is delivered on the Android main thread. destroy cancels
 * the pending request through the subscription field that loadData sets.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealPackageModel extends RipperModel<DealPackageBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three query fields start as null in the constructor and are passed unchanged to the
     * fetcher, so they must be assigned before loadData runs.
     */
    public String checkInDate;
    public String checkOutDate;

    public String dealId;
    /**
     * Kept only so destroy can cancel it; each loadData call replaces it without cancelling the
     * previous request.
     */
    private rx.Subscription subscription;

    /**
     * Passes str and a null second argument to the base; context and ripperBlock are not stored.
     */
    public DealPackageModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "3d8ea60fb46f75ca32c158b85580f535", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "3d8ea60fb46f75ca32c158b85580f535", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.dealId = null;
        this.checkInDate = null;
        this.checkOutDate = null;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20f0fd023d1e9ad981ac3d43a68ab003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20f0fd023d1e9ad981ac3d43a68ab003", new Class[0], Void.TYPE);
        } else {
            // A failed request is delivered as a null package
            this.subscription = TripPackageDealDetailFetcher.fetchDealPackageList(this.dealId, this.checkInDate, this.checkOutDate).onErrorReturn(new rx.functions.Func1<Throwable, DealPackageBean>() {
                // Returning null turns any failure into a normal value. Without it, a subscribe
                // that has only an onNext action would throw OnErrorNotImplementedException when
                // the request fails.
                public final DealPackageBean call(Throwable throwable) {
                    return null;
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<DealPackageBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on the main thread because of observeOn, so setData is always called there
                // whatever thread the fetch used.
                public final void call(DealPackageBean dealPackageBean) {
                    if (PatchProxy.isSupport(new Object[]{dealPackageBean}, this, changeQuickRedirect, false, "2cc98b6829f3311cea9d5c1519544111", 4611686018427387904L, new Class[]{DealPackageBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dealPackageBean}, this, changeQuickRedirect, false, "2cc98b6829f3311cea9d5c1519544111", new Class[]{DealPackageBean.class}, Void.TYPE);
                    } else {
                        setData(dealPackageBean);
                    }
                }
            });
        }
    }

    /**
     * Always returns false without reading the bundle, so nothing is restored here.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "961e781a1d5fbade89995875e799f8c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "961e781a1d5fbade89995875e799f8c2", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            // Cancelling drops a result still in flight, so setData is not called after destroy;
            // subscription is still null if loadData was never called.
            this.subscription.unsubscribe();
        }
    }
}
