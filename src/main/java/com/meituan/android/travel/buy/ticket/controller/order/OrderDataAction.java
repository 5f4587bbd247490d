/*
 * Adapts a controller and ripper pair into an Rx Action1 that hands each value, uncast, to
 * TicketOrderController.storeOrderCoreData. create builds the pair unless a PatchProxy dispatch
 * returns its own action. Both references are final, so the ripper used is always the one passed
 * to create.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Captures both the controller and a ripper when it is created. Each emitted value is then saved
 * through storeOrderCoreData with that fixed ripper, not one looked up at call time.
 */
public final class OrderDataAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketOrderController presenter;
    /**
     * Null if create received null; this class does not check it and passes it straight on.
     */
    private final RipperModel ripper;

    public OrderDataAction(TicketOrderController ticketOrderController, RipperModel ripper) {
        this.presenter = ticketOrderController;
        this.ripper = ripper;
    }

    public static rx.functions.Action1 create(TicketOrderController ticketOrderController, RipperModel ripper) {
        // The argument array and the type array both list the controller and then the ripper; the
        // two arrays must stay in step if a parameter changes.
        return PatchProxy.isSupport(new Object[]{ticketOrderController, ripper}, null, changeQuickRedirect, true, "39299ba8f325a6846f0cbd6028e0b4c9", 4611686018427387904L, new Class[]{TicketOrderController.class, RipperModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{ticketOrderController, ripper}, null, changeQuickRedirect, true, "39299ba8f325a6846f0cbd6028e0b4c9", new Class[]{TicketOrderController.class, RipperModel.class}, rx.functions.Action1.class) : new OrderDataAction(ticketOrderController, ripper);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fbdb21790a1862fff3e2e7bda6488d4a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fbdb21790a1862fff3e2e7bda6488d4a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Arguments go in the order controller, ripper, value; the value is neither checked
            // nor cast here.
            TicketOrderController.storeOrderCoreData(this.presenter, this.ripper, obj);
        }
    }
}
