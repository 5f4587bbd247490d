/*
 * Empty RxJava error callback: a Throwable passed to call is dropped, and the held fragment is
 * never read.
 */
package com.meituan.android.travel.buy.ticket.activity;

import rx.functions.Action1;

public final class NewBuyTicketErrorIgnoreAction implements Action1<Throwable> {
    public final TravelNewBuyTicketBaseFragment fragment;

    public NewBuyTicketErrorIgnoreAction(TravelNewBuyTicketBaseFragment travelNewBuyTicketBaseFragment) {
        this.fragment = travelNewBuyTicketBaseFragment;
    }

    public final void call(Throwable throwable) {
    }
}
