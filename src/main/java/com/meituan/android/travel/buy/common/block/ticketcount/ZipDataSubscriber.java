/*
 * Adapts an rx Action1 callback so booking data reaches the count presenter. Each received value
 * is cast to PrimaryZipResponseData and passed, with the presenter given at creation, to the
 * static TicketCountPresenter.onPrimaryZipData. The presenter creates one in setBlock for its
 * PrimaryZipResponseData subscription.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ZipDataSubscriber implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TicketCountPresenter presenter;

    public ZipDataSubscriber(TicketCountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new subscriber unless PatchProxy reports a redirect for this method, in which case
     * accessDispatch supplies the Action1 instead.
     */
    public static Action1 create(TicketCountPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "ab16d611b6ab730dadf1408ceff1f060",
                4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class)
                ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true,
                "ab16d611b6ab730dadf1408ceff1f060", new Class[]{TicketCountPresenter.class}, Action1.class)
                : new ZipDataSubscriber(presenter);
    }

    @Override
    public final void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "9c1dbda0f5a88e475524ef199cff3264",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "9c1dbda0f5a88e475524ef199cff3264",
                    new Class[]{Object.class}, void.class);
        } else {
            // A value of another type throws ClassCastException here; null passes the cast, and
            // onPrimaryZipData then returns without changes.
            TicketCountPresenter.onPrimaryZipData(presenter, (PrimaryZipResponseData) value);
        }
    }
}
