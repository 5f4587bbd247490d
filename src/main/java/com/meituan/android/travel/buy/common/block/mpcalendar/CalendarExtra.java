/*
 * Plain record of an id, name, count and text.
 */
package com.meituan.android.travel.buy.common.block.mpcalendar;

public class CalendarExtra {
    public long id;
    public String name;
    public int count;
    public String text;
}
