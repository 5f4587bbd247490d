/*
 * RxJava success callback that reports a monitor success for the held ticket fragment each time a
 * value is emitted, through the fragment's static reportMonitorSuccess.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NewBuyTicketMonitorSuccessAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelNewBuyTicketBaseFragment fragment;

    public NewBuyTicketMonitorSuccessAction(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
        this.fragment = travelNewBuyTicketBaseFragment;
    }

    public final void call(Object response) {
        // When PatchProxy.isSupport accepts this method's key, the call is handed to
        // accessDispatch and the local body is skipped. The same guard appears at the head of most
        // methods in these files.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "18127654869f1e354ffdba5bc014e246", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "18127654869f1e354ffdba5bc014e246", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any emitted value, including null or one of any type, triggers reportMonitorSuccess. The
        // value itself is not read.
        TravelNewBuyTicketBaseFragment.reportMonitorSuccess(this.fragment);
    }
}
