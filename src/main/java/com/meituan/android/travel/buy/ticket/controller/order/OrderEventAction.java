/*
 * Connects an Rx stream to TicketOrderController.onVisitorsChanged by casting each value to
 * VisitorsChangedEvent first. The controller is fixed when create builds the adapter, unless a
 * PatchProxy dispatch supplies a replacement.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import com.meituan.android.travel.buy.common.event.VisitorsChangedEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subscriber that passes each emitted value to onVisitorsChanged on the bound controller.
 */
public final class OrderEventAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only state; every value reaches this same controller.
     */
    private final TicketOrderController presenter;

    public OrderEventAction(TicketOrderController ticketOrderController) {
        this.presenter = ticketOrderController;
    }

    public static rx.functions.Action1 create(TicketOrderController ticketOrderController) {
        return PatchProxy.isSupport(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "d256d74ae685935efc5c0c1af52be506", 4611686018427387904L, new Class[]{TicketOrderController.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "d256d74ae685935efc5c0c1af52be506", new Class[]{TicketOrderController.class}, rx.functions.Action1.class) : new OrderEventAction(ticketOrderController);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f6e7ae6cc46f56b738ad29fc35cfcef8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f6e7ae6cc46f56b738ad29fc35cfcef8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null event reaches the handler as null, while an object of another type throws
            // ClassCastException before the handler runs.
            TicketOrderController.onVisitorsChanged(this.presenter, (VisitorsChangedEvent) obj);
        }
    }
}
