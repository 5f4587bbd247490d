/*
 * Subscribed in DateCalendarPresenter.setBlock for PrimaryZipResponseData. It casts each delivered
 * object to that type and passes it to the static handlePrimaryZipData, together with the
 * presenter it was created for. It holds no other state.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryZipAction implements rx.functions.Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The presenter whose day fields and view model handlePrimaryZipData rebuilds.
     */
    private final DateCalendarPresenter calendarBlock;

    public PrimaryZipAction(DateCalendarPresenter calendarBlock) {
        this.calendarBlock = calendarBlock;
    }

    public static rx.functions.Action1 create(DateCalendarPresenter calendarBlock) {
        return PatchProxy.isSupport(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "abade4ed450fc2f6ce81d37832344af3", 4611686018427387904L, new Class[]{DateCalendarPresenter.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "abade4ed450fc2f6ce81d37832344af3", new Class[]{DateCalendarPresenter.class}, rx.functions.Action1.class) : new PrimaryZipAction(calendarBlock);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9b5e3d46e472dfe57441dc19c9748579", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9b5e3d46e472dfe57441dc19c9748579", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null item passes the cast and is then ignored by handlePrimaryZipData's null
            // check.
            DateCalendarPresenter.handlePrimaryZipData(calendarBlock, (PrimaryZipResponseData) o);
        }

    }
}
