/*
 * Adapts the date builder's cell stream to CalendarPresenter.applyPriceStock, holding the
 * presenter and the CalendarDay whose priceMap receives the cells. prepareDefaultDays creates one
 * instance per load through create, and call casts each emitted item to a DateCell before passing
 * it on.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceStockCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CalendarPresenter presenter;
    /**
     * The same CalendarDay serves every cell of one load, so all entries land in one priceMap.
     */
    private final CalendarDay calendarDay;

    public PriceStockCallback(CalendarPresenter presenter, CalendarDay calendarDay) {
        this.presenter = presenter;
        this.calendarDay = calendarDay;
    }

    public static rx.functions.Action1 create(CalendarPresenter presenter, CalendarDay calendarDay) {
        return PatchProxy.isSupport(new Object[]{presenter, calendarDay}, null, changeQuickRedirect, true, "6eae1b2d060688a687604c3882dc727a", 4611686018427387904L, new Class[]{CalendarPresenter.class, CalendarDay.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter, calendarDay}, null, changeQuickRedirect, true, "6eae1b2d060688a687604c3882dc727a", new Class[]{CalendarPresenter.class, CalendarDay.class}, rx.functions.Action1.class) : new PriceStockCallback(presenter, calendarDay);
    }

    @Override
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "912294aed4b80ee96545ab24232dd42f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // An emitted item that is not a DateCell fails this cast with a ClassCastException.
            CalendarPresenter.applyPriceStock(this.presenter, this.calendarDay, (DateCellBuilder.DateCell) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "912294aed4b80ee96545ab24232dd42f", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
