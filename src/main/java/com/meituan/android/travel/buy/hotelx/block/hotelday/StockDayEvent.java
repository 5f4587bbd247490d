/*
 * Carries a chosen day's stock entry so the presenter's onEvent can publish it on the whiteboard.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday;

import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;

public class StockDayEvent {
    public TravelHotelXStocks stocks;

    public StockDayEvent(TravelHotelXStocks travelHotelXStocks) {
        this.stocks = travelHotelXStocks;
    }
}
