/*
 * Calendar entry data; null until a calendar-changed update is stored.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import com.meituan.android.travel.destinationhomepage.data.TravelCalendarData;

public final class CalendarState {
    public TravelCalendarData calendarData;
}
