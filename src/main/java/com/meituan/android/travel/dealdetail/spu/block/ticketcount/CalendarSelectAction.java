/*
 * Adapts a TicketCountPresenter to the Action1 callback that the presenter subscribes for
 * DateStockItem events under their Event.getKey key. Each selected calendar item is handed to
 * TicketCountPresenter.syncCalendarSelection, together with the presenter captured when the action
 * was created.
 */
package com.meituan.android.travel.dealdetail.spu.block.ticketcount;

import com.meituan.android.travel.dealdetail.spu.block.calendar.DateStockItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CalendarSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketCountPresenter presenter;

    public CalendarSelectAction(TicketCountPresenter presenter2) {
        this.presenter = presenter2;
    }

    /**
     * When PatchProxy.isSupport reports a redirect, the action is the result of
     * PatchProxy.accessDispatch and no new instance is built.
     */
    public static Action1 create(TicketCountPresenter presenter2) {
        if (PatchProxy.isSupport(new Object[]{presenter2}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{TicketCountPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{presenter2}, null, changeQuickRedirect, true, "", new Class[]{TicketCountPresenter.class}, Action1.class);
        }
        return new CalendarSelectAction(presenter2);
    }

    @Override // rx.functions.Action1
    public final void call(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast expects a DateStockItem; any other payload throws ClassCastException before the
        // presenter is reached.
        TicketCountPresenter.syncCalendarSelection(this.presenter, (DateStockItem) item);
    }
}
