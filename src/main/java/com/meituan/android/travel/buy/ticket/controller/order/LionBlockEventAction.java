/*
 * Bridges an Rx stream to TicketOrderController by casting each item to LionOptionItem before the
 * static onLionOptionChanged handler sees it. create returns a new adapter on each call unless a
 * PatchProxy dispatch supplies one. The controller is the only state and is fixed when the adapter
 * is built.
 */
package com.meituan.android.travel.buy.ticket.controller.order;

import com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subscriber that passes each emitted value to onLionOptionChanged on the bound controller.
 */
public final class LionBlockEventAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as the first argument on every call.
     */
    private final TicketOrderController presenter;

    public LionBlockEventAction(TicketOrderController ticketOrderController) {
        this.presenter = ticketOrderController;
    }

    public static rx.functions.Action1 create(TicketOrderController ticketOrderController) {
        return PatchProxy.isSupport(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "fb5cfcec1e9c96156cd3f2bbc82ae9a5", 4611686018427387904L, new Class[]{TicketOrderController.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{ticketOrderController}, null, changeQuickRedirect, true, "fb5cfcec1e9c96156cd3f2bbc82ae9a5", new Class[]{TicketOrderController.class}, rx.functions.Action1.class) : new LionBlockEventAction(ticketOrderController);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ab78bdd2a1eaa31e2d698af9db59b44a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ab78bdd2a1eaa31e2d698af9db59b44a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast runs before the handler, so a value of another type throws
            // ClassCastException here, while a null value reaches the handler as null.
            TicketOrderController.onLionOptionChanged(this.presenter, (LionOptionItem) obj);
        }
    }
}
