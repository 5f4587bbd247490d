/*
 * Adapts CalendarPresenter.onDateStocksLoaded to an RxJava Action1 for the SPUDateStockBean
 * subscription made in setBlock. It holds the presenter to pass along, so each stock event
 * rebuilds that presenter's calendar.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class StockResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CalendarPresenter presenter;

    public StockResultAction(CalendarPresenter calendarPresenter) {
        this.presenter = calendarPresenter;
    }

    public static Action1 create(CalendarPresenter calendarPresenter) {
        if (PatchProxy.isSupport(new Object[]{calendarPresenter}, null, changeQuickRedirect, true, "481b545f4f43ae138b296116631ce7b3", 4611686018427387904L, new Class[]{CalendarPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{calendarPresenter}, null, changeQuickRedirect, true, "481b545f4f43ae138b296116631ce7b3", new Class[]{CalendarPresenter.class}, Action1.class);
        }
        return new StockResultAction(calendarPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "182ccf3712efecfa79c4a6361c4a0198", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "182ccf3712efecfa79c4a6361c4a0198", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The event is cast without a check, so only SPUDateStockBean events may reach this
        // action. A null event passes the cast, and onDateStocksLoaded then returns without
        // changing the view.
        CalendarPresenter.onDateStocksLoaded(this.presenter, (SPUDateStockBean) obj);
    }
}
