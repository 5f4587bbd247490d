/*
 * One key/value day entry. The constructor takes the value first and the key second.
 */
package com.meituan.android.travel.buy.hotelx.block.useday;

public class DayPairEvent {
    public String key;
    public String value;

    public DayPairEvent(String str, String str2) {
        this.value = str;
        this.key = str2;
    }
}
