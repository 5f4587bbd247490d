/*
 * Connects the PrimaryZipResponseData subscription made in CalendarPresenter.setBlock to the
 * static handleCalendarData. It holds the presenter so the handler can reach its view, whiteboard
 * and day fields. Each emitted object is cast to PrimaryZipResponseData; a null value passes the
 * cast and the handler ignores it.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryZipCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CalendarPresenter presenter;

    public PrimaryZipCallback(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(CalendarPresenter presenter) {
        // Returns a new callback bound to the given presenter unless the redirect supplies one.
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "369dd2122090f4ceb363351131eded83", 4611686018427387904L, new Class[]{CalendarPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "369dd2122090f4ceb363351131eded83", new Class[]{CalendarPresenter.class}, rx.functions.Action1.class) : new PrimaryZipCallback(presenter);
    }

    @Override
    public final void call(Object obj) {
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e84341b7ca517ad367ea626b0c59888a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            CalendarPresenter.handleCalendarData(this.presenter, (PrimaryZipResponseData) obj);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e84341b7ca517ad367ea626b0c59888a", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
