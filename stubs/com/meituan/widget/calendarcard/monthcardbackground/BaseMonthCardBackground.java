package com.meituan.widget.calendarcard.monthcardbackground;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stands in for BaseMonthCardBackground of the shared widget library of the larger app: what a
 * month card draws under its day cells.
 */
public class BaseMonthCardBackground {
    protected final Context context;

    public BaseMonthCardBackground(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void drawMonthBackground(Canvas canvas, Paint paint) {
    }

    public void drawContent(Canvas canvas, Paint paint, Rect bounds) {
    }
}
