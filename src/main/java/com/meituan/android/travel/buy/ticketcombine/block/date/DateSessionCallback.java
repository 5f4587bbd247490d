/*
 * Receives each calendar cell that DateCellBuilder.load() emits during handlePrimaryZip and passes
 * it to DatePresenter.addPriceCalendarItem. Along with the cell it passes the presenter, the
 * DateBlockData under construction and the today and tomorrow dates captured at creation. One
 * instance serves one calendar build, so every cell of that build lands in the same view data.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel.DateBlockData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public final class DateSessionCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DatePresenter presenter;
    /**
     * startDate and endDate hold the today and tomorrow values from handlePrimaryZip and are used
     * only to label those two days.
     */
    private final Date startDate;
    private final Date endDate;
    private final DateBlockData viewModel;

    public DateSessionCallback(DatePresenter presenter, DateBlockData viewModel, Date startDate, Date endDate) {
        this.presenter = presenter;
        this.viewModel = viewModel;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Factory used by handlePrimaryZip; when PatchProxy reports a patch, its dispatched result is
     * returned instead of a new instance.
     */
    public static rx.functions.Action1 create(DatePresenter datePresenter, DateBlockData viewModel, Date today, Date tomorrow) {
        if (PatchProxy.isSupport(new Object[]{datePresenter, viewModel, today, tomorrow}, null, changeQuickRedirect, true, "ebba369e697c4505d4e34425a4f1c676", 4611686018427387904L, new Class[]{DatePresenter.class, DateBlockData.class, Date.class, Date.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{datePresenter, viewModel, today, tomorrow}, null, changeQuickRedirect, true, "ebba369e697c4505d4e34425a4f1c676", new Class[]{DatePresenter.class, DateBlockData.class, Date.class, Date.class}, rx.functions.Action1.class);
        }
        return new DateSessionCallback(datePresenter, viewModel, today, tomorrow);
    }

    @Override
    public final void call(Object cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, "d31760771f56393bd4e9a67e8e51e8c8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, "d31760771f56393bd4e9a67e8e51e8c8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Each emitted item must be a DateCell; any other type throws ClassCastException at
            // this cast.
            DatePresenter.addPriceCalendarItem(presenter, viewModel, startDate, endDate, (DateCellBuilder.DateCell) cell);
        }
    }
}
