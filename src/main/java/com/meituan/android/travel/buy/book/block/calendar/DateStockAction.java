/*
 * Turns each DateCellBuilder emission into a call to DateCalendarPresenter.applyStockToCalendar,
 * passing the presenter and the CalendarData being filled for one primary response.
 * handlePrimaryZipData creates one action per response. As a result, every cell of that load lands
 * in the same model's dayInfoMap and updates the same presenter's day fields.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Emitted items must be DateCellBuilder.DateCell instances; anything else fails the cast in call.
 */
public final class DateStockAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final DateCalendarPresenter calendarBlock;

    /**
     * The model whose dayInfoMap receives one display entry per cell.
     */
    private final CalendarData calendarModel;

    public DateStockAction(DateCalendarPresenter calendarBlock, CalendarData calendarModel) {
        this.calendarBlock = calendarBlock;
        this.calendarModel = calendarModel;
    }

    /**
     * Factory passed to load().subscribe; it returns a new action unless the guard dispatches.
     */
    public static rx.functions.Action1 create(DateCalendarPresenter calendarBlock, CalendarData calendarModel) {
        return PatchProxy.isSupport(new Object[]{calendarBlock, calendarModel}, null, changeQuickRedirect, true, "c97d7179f8be89743e699ec154c25bb6", 4611686018427387904L, new Class[]{DateCalendarPresenter.class, CalendarData.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{calendarBlock, calendarModel}, null, changeQuickRedirect, true, "c97d7179f8be89743e699ec154c25bb6", new Class[]{DateCalendarPresenter.class, CalendarData.class}, rx.functions.Action1.class) : new DateStockAction(calendarBlock, calendarModel);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "51f8eee56f403d0af4764f8b51906fe2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "51f8eee56f403d0af4764f8b51906fe2", new Class[]{Object.class}, Void.TYPE);
        } else {
            DateCalendarPresenter.applyStockToCalendar(calendarBlock, calendarModel, (DateCellBuilder.DateCell) o);
        }

    }
}
