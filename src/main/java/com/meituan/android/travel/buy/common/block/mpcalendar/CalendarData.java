/*
 * Plain data for a date-picker calendar: a titled list of CalendarDay entries with the selected
 * date, per-date card info, and availability and expansion flags.
 */
package com.meituan.android.travel.buy.common.block.mpcalendar;

import com.meituan.widget.model.CardModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CalendarData {
    public long id;
    public String title;
    public String subtitle;
    public List<CalendarDay> days;
    public Date selectedDate;
    public Map<Date, CardModel> dayInfoMap;
    public boolean available;
    public boolean expanded;
    public boolean fixed = false;

    /**
     * One day cell; CalendarAdapter shows dayTitle, price, enabled and activated, and matches date
     * against its selected date.
     */
    public static class CalendarDay {
        public Date date;
        public String dayTitle;
        public String price;
        public int minStay;
        public int maxStay;
        public boolean activated;
        public boolean enabled;
        public long timestamp;
        public int stock;
        public int quantity = 1;
        public long dealId;
        public int priceByCent;
    }
}
