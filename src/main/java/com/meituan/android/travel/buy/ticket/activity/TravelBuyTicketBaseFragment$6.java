/*
 * Rx success callback for the zipped primary request. If validatePrimaryData accepts the response,
 * the fragment shows load state 1, and a success report is scheduled two seconds later on the main
 * thread, replacing any pending one. A response that fails validation sets load state 3 instead.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class TravelBuyTicketBaseFragment$6 implements Action1<PrimaryZipResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose load state and subscription this callback updates.
     */
    public final TravelBuyTicketBaseFragment fragment;

    public TravelBuyTicketBaseFragment$6(TravelBuyTicketBaseFragment travelBuyTicketBaseFragment) {
        this.fragment = travelBuyTicketBaseFragment;
    }

    public final void call(PrimaryZipResponseData primaryZipResponseData) {
        if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "798bde7caa6d01718286ac4babf96c31", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "798bde7caa6d01718286ac4babf96c31", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }

        if (TravelBuyTicketBaseFragment.getHost(fragment) != null) {
            TravelBuyTicketBaseFragment.getHost(fragment);
        }
        if (TravelBuyTicketBaseFragment.validatePrimaryData(fragment, primaryZipResponseData)) {
            fragment.showLoadState(1);
            // Cancels the earlier delayed report first, so only one is pending. If two valid
            // responses arrive within two seconds, only the later one reports.
            TravelBuyTicketBaseFragment.unsubscribeFragment(fragment);
            // The delay runs off the main thread, and observeOn brings reportMonitorSuccess back
            // onto the main thread.
            TravelBuyTicketBaseFragment.setSubscription(fragment, rx.Observable.just(new Object()).delay(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b7bdc9b1d441d2e7b2744a49cfd47f21", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b7bdc9b1d441d2e7b2744a49cfd47f21", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        TravelBuyTicketBaseFragment.reportMonitorSuccess(fragment);
                    }
                }
            }, new Action1<Throwable>() {
                public final void call(Throwable throwable) {
                }
            }));
            return;
        } else {
            fragment.showLoadState(3);
            return;
        }
    }
}
