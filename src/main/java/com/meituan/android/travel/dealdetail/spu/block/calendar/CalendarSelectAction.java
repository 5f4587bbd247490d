/*
 * Adapts CalendarPresenter.onDateSelected to an RxJava Action1, so dealWithBuyDateStock can
 * subscribe it to DateCellBuilder's cells. Each instance binds one presenter to the CalendarData
 * whose dayInfoMap was just reset for the current load, so every cell from that load is written
 * into that calendar and its bookable days into the presenter's lists.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CalendarSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CalendarPresenter presenter;
    private final CalendarData calendar;

    public CalendarSelectAction(CalendarPresenter calendarPresenter, CalendarData calendarData) {
        this.presenter = calendarPresenter;
        this.calendar = calendarData;
    }

    /**
     * Returns a new instance on each call, and dealWithBuyDateStock makes one per stock load.
     */
    public static Action1 create(CalendarPresenter calendarPresenter, CalendarData calendarData) {
        if (PatchProxy.isSupport(new Object[]{calendarPresenter, calendarData}, null, changeQuickRedirect, true, "64c38c273ca8c75f0ac6b0e2e93d90ec", 4611686018427387904L, new Class[]{CalendarPresenter.class, CalendarData.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{calendarPresenter, calendarData}, null, changeQuickRedirect, true, "64c38c273ca8c75f0ac6b0e2e93d90ec", new Class[]{CalendarPresenter.class, CalendarData.class}, Action1.class);
        }
        return new CalendarSelectAction(calendarPresenter, calendarData);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e04f9afc38e755228856a16c8b1dc2cd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e04f9afc38e755228856a16c8b1dc2cd", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Every emitted item is cast to DateCell, so any other type emitted by the builder throws
        // ClassCastException here.
        CalendarPresenter.onDateSelected(this.presenter, this.calendar, (DateCellBuilder.DateCell) obj);
    }
}
