/*
 * Holds a map from string keys to HolidayBean.Holiday entries, created empty so callers can add
 * entries without a null check.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class HotelXHolidayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashMap<String, HolidayBean.Holiday> holidayHashMap = new HashMap<>();
}
