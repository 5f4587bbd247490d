/*
 * Calendar data plus the date block's display state: update time, selected-date text, whether
 * price and stock show, whether a date is chosen, and price/stock entries both as a list and keyed
 * by date.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel;

import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DateBlockData extends CalendarData {
  public long updateTime;
  public String selectedDateText;
  //是否显示余量价格
  public boolean showPriceStock;
  //日期是否已经选择
  public boolean dateSelected;
  //价格余量数据
  public List<TCCalendarPriceStockResponseData.PriceStock> priceStockList;
  /**
   * Lookups match only a Date equal to the key to the millisecond, because Date.equals compares
   * time values.
   */
  public Map<Date, TCCalendarPriceStockResponseData.PriceStock> priceStockByDate;
}
