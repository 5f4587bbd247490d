/*
 * Callback that receives the CalendarExtra describing a chosen date.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;

public interface DateSelectListener {
    void onDateSelect(CalendarExtra calendarExtra);
}
