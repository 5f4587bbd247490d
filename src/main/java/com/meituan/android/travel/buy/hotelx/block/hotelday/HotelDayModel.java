/*
 * State the day picker's presenter and view share: the required count, the prepared calendar data,
 * the chosen date, and ready/shown flags that allow one render per bean.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;

import java.util.List;

public class HotelDayModel extends ValueHolder<List<TravelHotelXStocks>> {
    public int count = 0;
    public HotelXExposePriceStockView.PriceCalendarData priceStockData;
    public boolean ready = false;
    public long selectedDate = -1;
    public boolean shown = false;
}
