/*
 * Forwards each LoginSuccessEvent that reaches the presenter's subscribeType registration to
 * TicketDiscountPresenter.handleLoginChanged as an RxJava Action1. That call clears the cached
 * promotion data and recomputes the selection. The only state is the presenter bound at
 * construction through create.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.common.event.LoginSuccessEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginEventHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketDiscountPresenter discountBlock;

    public LoginEventHandler(TicketDiscountPresenter ticketDiscountPresenter) {
        this.discountBlock = ticketDiscountPresenter;
    }

    public static Action1 create(TicketDiscountPresenter ticketDiscountPresenter) {
        // When PatchProxy reports a patch for this method, the call is dispatched there and its
        // result is returned. The handler below is then not built. The same guard recurs in the
        // methods that follow.
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter}, null, changeQuickRedirect, true, "6f3551d63418fa157e714d7455d937a0", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter}, null, changeQuickRedirect, true, "6f3551d63418fa157e714d7455d937a0", new Class[]{TicketDiscountPresenter.class}, Action1.class);
        }
        return new LoginEventHandler(ticketDiscountPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "97a3ac6929b73a8345e3fb1aabfb2210", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "97a3ac6929b73a8345e3fb1aabfb2210", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the payload is a LoginSuccessEvent, which the registration under
            // LoginSuccessEvent.class in setBlock supplies. Any other type would throw
            // ClassCastException.
            TicketDiscountPresenter.handleLoginChanged(this.discountBlock, (LoginSuccessEvent) obj);
        }
    }
}
