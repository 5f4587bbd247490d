/*
 * Plain data holders for one calendar day and the per-date cells built from it, with public
 * mutable fields and no behaviour. CalendarAdapter reads DayItem's date, title, price, priced,
 * enabled and activated when binding a cell.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import com.meituan.widget.model.CardModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CalendarDay {
    public Date date;
    public boolean enabled;
    public List<DayItem> items;
    public Map<Date, CardModel> priceMap;
    public String priceLabel;
    public boolean selectable;
    public boolean soldOut = false;
    public String stockLabel;
    public int stock;
    public String subtitle;
    public String title;
    public long timestamp;

    public static class DayItem {
        public boolean activated;
        public Date date;
        public boolean enabled;
        public String price;
        /**
         * Defaults to true, so the adapter shrinks only the first price character unless this is
         * cleared.
         */
        public boolean priced = true;
        public String title;
        /**
         * Defaults to 1 rather than Java's default 0.
         */
        public int count = 1;
        public int maxStock;
        public int minStock;
        public long stamp;
    }
}
