/*
 * Adapts DateCalendarBlock.onDatePriceEvent to an Rx Action1 so that setBlock can subscribe it to
 * DatePriceEvent.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DateSelectAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each event is forwarded to this block, fixed at creation.
     */
    private final DateCalendarBlock block;

    public DateSelectAction(DateCalendarBlock dateCalendarBlock) {
        this.block = dateCalendarBlock;
    }

    /**
     * Builds the action unless a patch supplies a different Action1.
     */
    public static Action1 create(DateCalendarBlock dateCalendarBlock) {
        return !PatchProxy.isSupport(new Object[]{dateCalendarBlock}, null, changeQuickRedirect, true, "6f9602966ea00b7d39634fbedba5499e", 4611686018427387904L, new Class[]{DateCalendarBlock.class}, Action1.class) ? new DateSelectAction(dateCalendarBlock) : (Action1) PatchProxy.accessDispatch(new Object[]{dateCalendarBlock}, null, changeQuickRedirect, true, "6f9602966ea00b7d39634fbedba5499e", new Class[]{DateCalendarBlock.class}, Action1.class);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c3e2b92990f1878e144afce915a756d9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c3e2b92990f1878e144afce915a756d9", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The unchecked cast depends on the subscription carrying only DatePriceEvent objects.
            // A null passes the cast and is then ignored by onDatePriceEvent.
            DateCalendarBlock.onDatePriceEvent(this.block, (DatePriceEvent) obj);
        }
    }
}
