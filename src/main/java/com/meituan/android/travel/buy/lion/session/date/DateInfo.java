/*
 * Holds a date together with either a price or a quantity, depending on which constructor is used;
 * the field not passed keeps its default of zero.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public class DateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Date date;
    public double price;
    public long quantity;

    /**
     * Sets only the date, so price is 0.0 and quantity is 0.
     */
    public DateInfo(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "f801e6d5bd1b6faa069d6b6e411e223d", 6917529027641081856L, new Class[]{Date.class}, Void.TYPE)) {
            // A redirected constructor returns before the date is assigned, leaving every field at
            // its default.
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "f801e6d5bd1b6faa069d6b6e411e223d", new Class[]{Date.class}, Void.TYPE);
            return;
        }
        this.date = date;
    }

    public DateInfo(Date date, double price) {
        if (PatchProxy.isSupport(new Object[]{date, new Double(price)}, this, changeQuickRedirect, false, "fbe827ed977a63e30e832add1d63ff65", 6917529027641081856L, new Class[]{Date.class, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, new Double(price)}, this, changeQuickRedirect, false, "fbe827ed977a63e30e832add1d63ff65", new Class[]{Date.class, Double.TYPE}, Void.TYPE);
            return;
        }
        this.date = date;
        this.price = price;
    }

    /**
     * With an int argument, new DateInfo(d, 5) selects this overload, because widening int to long
     * is more specific than widening to double, so quantity is 5 and price 0.0; new DateInfo(d,
     * 5.0) picks the price constructor.
     */
    public DateInfo(Date date, long quantity) {
        if (PatchProxy.isSupport(new Object[]{date, new Long(quantity)}, this, changeQuickRedirect, false, "6e70f790b298c2700ce600cccd4eb787", 6917529027641081856L, new Class[]{Date.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date, new Long(quantity)}, this, changeQuickRedirect, false, "6e70f790b298c2700ce600cccd4eb787", new Class[]{Date.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.quantity = quantity;
        this.date = date;
    }
}
