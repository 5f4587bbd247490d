/*
 * Holds a DateBlockData as the date block's model value, set through ValueHolder.setValue at
 * construction.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class DateBlockViewModel extends ValueHolder<DateBlockData> {

  public DateBlockViewModel(DateBlockData value) {
    setValue(value);
  }
}
