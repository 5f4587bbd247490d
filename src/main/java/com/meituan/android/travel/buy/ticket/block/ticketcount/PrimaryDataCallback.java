/*
 * Adapts TicketCountPresenter's static onPrimaryDataLoaded to an RxJava Action1, so setBlock can
 * register it through subscribeType for PrimaryZipResponseData. Each instance is bound to one
 * presenter at construction and forwards every delivered value to that presenter.
 */
package com.meituan.android.travel.buy.ticket.block.ticketcount;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PrimaryDataCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketCountPresenter presenter;

    public PrimaryDataCallback(TicketCountPresenter ticketCountPresenter) {
        this.presenter = ticketCountPresenter;
    }

    /**
     * Factory used by setBlock; unless PatchProxy redirects the call, it returns a new callback
     * bound to the given presenter.
     */
    public static Action1 create(TicketCountPresenter ticketCountPresenter) {
        return PatchProxy.isSupport(new Object[]{ticketCountPresenter}, null, changeQuickRedirect, true, "c7507a4c13599d6e1c2f9cbd7883fbd1", 4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{ticketCountPresenter}, null, changeQuickRedirect, true, "c7507a4c13599d6e1c2f9cbd7883fbd1", new Class[]{TicketCountPresenter.class}, Action1.class) : new PrimaryDataCallback(ticketCountPresenter);
    }

    @Override
    public final void call(Object obj) {
        // The object is cast to PrimaryZipResponseData with no type check, so only that type may
        // be delivered; a null passes the cast and onPrimaryDataLoaded returns early on it.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8b2c0398b2f37b9bc4bf9a478883b7f9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8b2c0398b2f37b9bc4bf9a478883b7f9", new Class[]{Object.class}, Void.TYPE);
        } else {
            TicketCountPresenter.onPrimaryDataLoaded(this.presenter, (PrimaryZipResponseData) obj);
        }
    }
}
