/*
 * Model behind SessionDateView. The price-stock list is the held value and only decides whether
 * anything is rendered. The other fields carry the strip items, the calendar states, and the
 * current selection that the strip and the calendar share.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.widget.model.CardModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DateModel extends ValueHolder<List<TicketCalendarPriceStockResponseData.PriceStock>> {
    public String title;
    public String subtitle;
    public String selectedLabel;
    public String hint;

    public Date selectedDate;
    /**
     * Shown in the strip only while the held price-stock list is non-empty.
     */
    public List<DateItem> items;
    /**
     * Handed to the calendar popup once per view instance, on the first non-empty render.
     */
    public Map<Date, CardModel> dateStates;
    public boolean initialized = false;
    public boolean moreVisible;

    /** The price-stock list is the held value. */
    public void setPriceStocks(List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks) {
        setValue(priceStocks);
    }

    public static class DateItem {
        public Date date;
        public String dateText;
        public String subtitle;
        public String hint;
        public String holidayName;
    }
}
