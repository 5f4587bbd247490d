/*
 * Turns a date tapped in a CalendarView into the end of a CalendarListActivity. onDateSelected
 * hands the chosen Calendar to CalendarListActivity.setSelectedDate, which finishes the activity
 * and returns that day's milliseconds. Each listener keeps the one activity it was built with.
 */
package com.meituan.android.travel.reserve;

import com.meituan.android.travel.widgets.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class CalendarDateListener implements CalendarView.OnDateSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CalendarListActivity activity;

    public CalendarDateListener(CalendarListActivity calendarListActivity) {
        this.activity = calendarListActivity;
    }

    public static CalendarView.OnDateSelectListener create(CalendarListActivity calendarListActivity) {
        // Factory used by CalendarListActivity.onCreate. When PatchProxy reports a redirect
        // registered for this method, the listener comes from the patch instead of the
        // constructor.
        return PatchProxy.isSupport(new Object[]{calendarListActivity}, null, changeQuickRedirect, true, "65e52f4f4db35fa2fa79ee3c8138dcd7", 4611686018427387904L, new Class[]{CalendarListActivity.class}, CalendarView.OnDateSelectListener.class) ? (CalendarView.OnDateSelectListener) PatchProxy.accessDispatch(new Object[]{calendarListActivity}, null, changeQuickRedirect, true, "65e52f4f4db35fa2fa79ee3c8138dcd7", new Class[]{CalendarListActivity.class}, CalendarView.OnDateSelectListener.class) : new CalendarDateListener(calendarListActivity);
    }

    @Override
    public final void onDateSelected(Calendar calendar) {
        // As in every method here, a registered patch redirect replaces the body below.
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "f9edbb259a05d01377361a1ed7de06c3", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "f9edbb259a05d01377361a1ed7de06c3", new Class[]{Calendar.class}, Void.TYPE);
        } else {
            // Forwards the pick so the activity finishes with this date as its result.
            CalendarListActivity.setSelectedDate(this.activity, calendar);
        }
    }
}
