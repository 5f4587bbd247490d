/*
 * Pairs a TicketOrderController with a RipperModel and passes each value from an Rx stream, with
 * both of them, to TicketOrderController.submitFromModel. Its structure matches OrderDataAction
 * and only the handler called in call differs, so the adapter chosen at subscription decides which
 * handler sees the data.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same captured pair as OrderDataAction, but each emitted value goes to submitFromModel instead
 * of storeOrderCoreData. Swapping the two actions would reverse the direction of the data flow.
 */
public final class OrderDataWithRipperAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketOrderController presenter;
    /**
     * Fixed at construction and shared by every value this action receives.
     */
    private final RipperModel ripper;

    public OrderDataWithRipperAction(TicketOrderController ticketOrderController, RipperModel ripper) {
        this.presenter = ticketOrderController;
        this.ripper = ripper;
    }

    public static rx.functions.Action1 create(TicketOrderController ticketOrderController, RipperModel ripper) {
        // Each call makes a new instance; two instances built from the same pair behave the same
        // way.
        return PatchProxy.isSupport(new Object[]{ticketOrderController, ripper}, null, changeQuickRedirect, true, "8c2e0b803fa72ebc4c481851ea4fdf2b", 4611686018427387904L, new Class[]{TicketOrderController.class, RipperModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{ticketOrderController, ripper}, null, changeQuickRedirect, true, "8c2e0b803fa72ebc4c481851ea4fdf2b", new Class[]{TicketOrderController.class, RipperModel.class}, rx.functions.Action1.class) : new OrderDataWithRipperAction(ticketOrderController, ripper);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // With a patch installed, submitFromModel is not called.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5720de7735b57f9e6d9a460b0c185c5e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5720de7735b57f9e6d9a460b0c185c5e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Passes the controller, the captured ripper and the raw value, in that order.
            TicketOrderController.submitFromModel(this.presenter, this.ripper, obj);
        }
    }
}
