/*
 * An RxJava Action1 that passes each emitted value to
 * TicketDiscountPresenter.sendPromotionRequest, along with the presenter and the int type captured
 * when the action was created. Each value is cast to PromotionRequestData, so the action must only
 * be subscribed to streams of that type; any other value throws ClassCastException.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PromotionAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter given to sendPromotionRequest as its first argument.
     */
    private final TicketDiscountPresenter block;
    /**
     * Passed unchanged to sendPromotionRequest with every emitted request.
     */
    private final int type;

    public PromotionAction(TicketDiscountPresenter ticketDiscountPresenter, int i) {
        this.block = ticketDiscountPresenter;
        this.type = i;
    }

    /**
     * Each call builds a new action, so actions created with different type values work
     * independently of each other.
     */
    public static Action1 create(TicketDiscountPresenter ticketDiscountPresenter, int i) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, new Integer(i)}, null, changeQuickRedirect, true, "27235ebb9256d0faf166c0199a8a3740", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, Integer.TYPE}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, new Integer(i)}, null, changeQuickRedirect, true, "27235ebb9256d0faf166c0199a8a3740", new Class[]{TicketDiscountPresenter.class, Integer.TYPE}, Action1.class);
        }
        return new PromotionAction(ticketDiscountPresenter, i);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "99f03905d0a58c6af1ef235371e8787b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "99f03905d0a58c6af1ef235371e8787b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The static call receives the presenter explicitly; this action adds no logic of its
            // own.
            TicketDiscountPresenter.sendPromotionRequest(this.block, this.type, (PromotionRequestData) obj);
        }
    }
}
