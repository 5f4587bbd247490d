/*
 * Carries a selected date, as a millisecond timestamp, together with its price to
 * DateCalendarBlock.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DatePriceEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onDatePriceEvent drops events whose timestamp is 0.
     */
    long timestamp;
    /**
     * onDatePriceEvent drops events whose price is zero or negative.
     */
    float price;

    public DatePriceEvent(long j, float f) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Float(f)}, this, changeQuickRedirect, false, "832fc2f66fcd516244d65793a7e11d70", 6917529027641081856L, new Class[]{Long.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Float(f)}, this, changeQuickRedirect, false, "832fc2f66fcd516244d65793a7e11d70", new Class[]{Long.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = j;
        this.price = f;
    }
}
