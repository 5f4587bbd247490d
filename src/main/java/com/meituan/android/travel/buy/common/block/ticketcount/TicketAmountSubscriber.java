/*
 * Adapts an rx Action1 callback so stock info reaches the count presenter. Each received value is
 * cast to TicketStockInfo and passed, with the presenter given at creation, to the static
 * TicketCountPresenter.onTicketAmount. The presenter creates one in setBlock for stock info keyed
 * by ShowDialogEvent.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TicketAmountSubscriber implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TicketCountPresenter presenter;

    public TicketAmountSubscriber(TicketCountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new subscriber unless PatchProxy reports a redirect for this method, in which case
     * accessDispatch supplies the Action1 instead.
     */
    public static Action1 create(TicketCountPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "699cdef92ea3ec3aab668e1b519cd095",
                4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class)
                ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true,
                "699cdef92ea3ec3aab668e1b519cd095", new Class[]{TicketCountPresenter.class}, Action1.class)
                : new TicketAmountSubscriber(presenter);
    }

    @Override
    public final void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "c42533a67e33ffd5a9bf6e7a42d24d2a",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "c42533a67e33ffd5a9bf6e7a42d24d2a",
                    new Class[]{Object.class}, void.class);
        } else {
            // A value of another type throws ClassCastException here; null passes the cast, and
            // onTicketAmount then returns without changes.
            TicketCountPresenter.onTicketAmount(presenter, (TicketStockInfo) value);
        }
    }
}
