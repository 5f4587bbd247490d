package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The name of one day of the week over a calendar column: 0 is Sunday, 6 Saturday. Weekend days
 * are in the accent color.
 */
public class CalendarWeekItem extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public CalendarWeekItem(Context context, int width, int height, int dayOfWeek) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setGravity(Gravity.CENTER);
        setText(NAMES[((dayOfWeek % 7) + 7) % 7]);
        boolean weekend = dayOfWeek == 0 || dayOfWeek == 6;
        setTextColor(weekend ? 0xFFFF9900 : Color.WHITE);
    }
}
