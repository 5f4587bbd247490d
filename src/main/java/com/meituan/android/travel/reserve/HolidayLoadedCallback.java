/*
 * Success handler for the holiday request. It passes the received list to
 * CalendarHolidayUtils.loadHolidays and then tells the activity's calendar adapter to redraw, so
 * the list shows the new holiday data. It holds the activity that started the request.
 */
package com.meituan.android.travel.reserve;

import com.meituan.android.travel.utils.CalendarHolidayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

final class HolidayLoadedCallback implements Action1<List<TravelCalendarHoliday.CalendarHoliday>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CalendarListCommonActivity activity;

    public HolidayLoadedCallback(CalendarListCommonActivity calendarListCommonActivity) {
        this.activity = calendarListCommonActivity;
    }

    @Override
    public final void call(List<TravelCalendarHoliday.CalendarHoliday> list) {
        List<TravelCalendarHoliday.CalendarHoliday> list2 = list;
        if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "f8909c518bca9e57f891bfbd70b4f425", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "f8909c518bca9e57f891bfbd70b4f425", new Class[]{List.class}, Void.TYPE);
        } else if (list2 != null) {
            CalendarHolidayUtils.loadHolidays(list2);
            this.activity.calendarAdapter.notifyDataSetChanged();
        }
    }
}
