/*
 * Adapts TicketCountPresenter's static onTicketDataChanged to an RxJava Action1; setBlock
 * subscribes it for TicketStockInfo under the ShowDialogEvent key. Each instance is bound to one
 * presenter and forwards every delivered value to it.
 */
package com.meituan.android.travel.buy.ticket.block.ticketcount;

import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TicketDataCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketCountPresenter presenter;

    public TicketDataCallback(TicketCountPresenter ticketCountPresenter) {
        this.presenter = ticketCountPresenter;
    }

    /**
     * Factory used by setBlock; unless PatchProxy redirects the call, it returns a new callback
     * bound to the given presenter.
     */
    public static Action1 create(TicketCountPresenter ticketCountPresenter) {
        return PatchProxy.isSupport(new Object[]{ticketCountPresenter}, null, changeQuickRedirect, true, "f0711c467a363851b9c68ebadbdd1af3", 4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{ticketCountPresenter}, null, changeQuickRedirect, true, "f0711c467a363851b9c68ebadbdd1af3", new Class[]{TicketCountPresenter.class}, Action1.class) : new TicketDataCallback(ticketCountPresenter);
    }

    @Override
    public final void call(Object obj) {
        // The object is cast to TicketStockInfo with no type check; a null passes the cast and
        // onTicketDataChanged returns early on it.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "415e15c11758253e98b164b2d274f83b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "415e15c11758253e98b164b2d274f83b", new Class[]{Object.class}, Void.TYPE);
        } else {
            TicketCountPresenter.onTicketDataChanged(this.presenter, (TicketStockInfo) obj);
        }
    }
}
