package com.meituan.widget.calendarcard.monthcardadapter;

import android.content.Context;

import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.calendarcard.monthcardbackground.BaseMonthCardBackground;

/**
 * Stands in for DefaultMonthCardAdapter of the shared widget library of the larger app: plain day
 * cells in rows 56dp tall on an empty background.
 */
public class DefaultMonthCardAdapter extends BaseMonthCardAdapter {

    public DefaultMonthCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getRowHeight(int row) {
        return (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public DayCard createDayCard(Context context) {
        return new DayCard(context);
    }

    @Override
    public BaseMonthCardBackground createBackground(Context context) {
        return new BaseMonthCardBackground(context);
    }
}
