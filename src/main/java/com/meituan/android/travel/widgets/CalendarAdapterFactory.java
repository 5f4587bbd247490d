/*
 * Supplies month adapters to the calendar view on behalf of a PriceCalendarWidget. The view calls
 * createMonthAdapter, which hands the stored widget and the given context to
 * PriceCalendarWidget.createAdapter, so each adapter is wired to that widget's day-click listener
 * and callback.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.MonthAdapterFactory;
import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;

public final class CalendarAdapterFactory implements MonthAdapterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PriceCalendarWidget owner;

    public CalendarAdapterFactory(PriceCalendarWidget priceCalendarWidget) {
        this.owner = priceCalendarWidget;
    }

    /**
     * Static creator used by PriceCalendarWidget.initView. When PatchProxy reports a patch for
     * this method, it returns the patched result instead of a new factory.
     */
    public static MonthAdapterFactory create(PriceCalendarWidget priceCalendarWidget) {
        return (PatchProxy.isSupport(new Object[]{priceCalendarWidget}, null, changeQuickRedirect, true, "bce163c9062d88aed0a02e6e87a089a0", 4611686018427387904L, new Class[]{PriceCalendarWidget.class}, MonthAdapterFactory.class)) ? (MonthAdapterFactory) PatchProxy.accessDispatch(new Object[]{priceCalendarWidget}, null, changeQuickRedirect, true, "bce163c9062d88aed0a02e6e87a089a0", new Class[]{PriceCalendarWidget.class}, MonthAdapterFactory.class) : new CalendarAdapterFactory(priceCalendarWidget);
    }

    /**
     * Unless a patch handles the call first, each call builds a new adapter for the given context.
     */
    public final MonthCardAdapter createMonthAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "50fd003f14b2f7a4194da0fa40e0657c", 4611686018427387904L, new Class[]{Context.class}, MonthCardAdapter.class)) {
            return (MonthCardAdapter) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "50fd003f14b2f7a4194da0fa40e0657c", new Class[]{Context.class}, MonthCardAdapter.class);
        }
        return PriceCalendarWidget.createAdapter(this.owner, context);
    }
}
