/*
 * Error handler for the holiday request. Its body does nothing with the Throwable, so the calendar
 * stays as drawn, without holiday data.
 */
package com.meituan.android.travel.reserve;

import rx.functions.Action1;

final class HolidayLoadErrorCallback implements Action1<Throwable> {
    public final CalendarListCommonActivity activity;

    public HolidayLoadErrorCallback(CalendarListCommonActivity calendarListCommonActivity) {
        this.activity = calendarListCommonActivity;
    }

    @Override
    public final void call(Throwable th) {
    }
}
