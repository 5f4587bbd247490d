/*
 * Forwards each value from an Rx stream to TicketOrderController.validateAndSubmit, together with
 * the bound controller. Unlike LionBlockEventAction and OrderEventAction, it passes the raw Object
 * without a cast, so any type check is left to validateAndSubmit.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subscriber that hands each emitted value to validateAndSubmit on the bound controller. It holds no
 * ripper, so validateAndSubmit must work from the controller's own state.
 */
public final class OrderBundleAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; the same controller handles every value.
     */
    private final TicketOrderController presenter;

    public OrderBundleAction(TicketOrderController ticketOrderController) {
        this.presenter = ticketOrderController;
    }

    public static rx.functions.Action1 create(TicketOrderController ticketOrderController) {
        // Each call builds a new adapter, so two subscriptions give two actions that both call
        // validateAndSubmit for their own streams.
        return PatchProxy.isSupport(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "ab6f607c8d54275fe5192dee93ff4378", 4611686018427387904L, new Class[]{TicketOrderController.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "ab6f607c8d54275fe5192dee93ff4378", new Class[]{TicketOrderController.class}, rx.functions.Action1.class) : new OrderBundleAction(ticketOrderController);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // With a patch installed, this body is skipped and validateAndSubmit is not called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a96a3eed8ff712a928997c0bfbb7d488", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a96a3eed8ff712a928997c0bfbb7d488", new Class[]{Object.class}, Void.TYPE);
        } else {
            TicketOrderController.validateAndSubmit(this.presenter, obj);
        }
    }
}
