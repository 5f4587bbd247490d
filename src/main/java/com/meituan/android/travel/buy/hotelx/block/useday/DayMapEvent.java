/*
 * Event carrying a day map that UseDayPresenter publishes unchanged on the whiteboard.
 */
package com.meituan.android.travel.buy.hotelx.block.useday;

import java.util.Map;

public class DayMapEvent {
    public Map<String, String> dayMap;

    public DayMapEvent(Map<String, String> map) {
        this.dayMap = map;
    }
}
