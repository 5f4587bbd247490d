package com.meituan.widget.calendarcard.daycard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.widget.model.CardModel;

import java.util.Calendar;

/**
 * Stands in for DayCard of the shared widget library of the larger app: one day cell of a month
 * card. The month card lays it out (onLayout, in the cell's own coordinates) and draws it
 * (drawBackground, then drawContent); subclasses change the drawing.
 */
public class DayCard {
    protected final Context context;
    public Calendar calendar;
    public CardModel model;
    public boolean selected;
    public int position;
    public int width;
    public int height;
    public final RectF bounds = new RectF();

    public DayCard(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /** The model of the day: its texts and whether it can be picked. */
    public CardModel getPriceInfo() {
        return model;
    }

    public boolean isSelectable() {
        return model != null && model.isEnabled();
    }

    public void onLayout(int l, int t, int r, int b, int position) {
        this.position = position;
        this.width = r - l;
        this.height = b - t;
        bounds.set(0, 0, width, height);
    }

    public void drawBackground(Canvas canvas, Paint paint) {
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF9504C);
            canvas.drawRect(bounds, paint);
        }
    }

    /** The day number, with the price under it when the model has one. */
    public void drawContent(Canvas canvas, Paint paint) {
        if (calendar == null) {
            return;
        }
        String day = model != null && !TextUtils.isEmpty(model.getDayText())
                ? model.getDayText() : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(selected ? Color.WHITE : (isSelectable() ? Color.BLACK : Color.LTGRAY));
        paint.setTextSize(height / 3f);
        canvas.drawText(day, bounds.centerX(), bounds.centerY(), paint);
        if (model != null && !TextUtils.isEmpty(model.getPriceText())) {
            paint.setTextSize(height / 5f);
            canvas.drawText(model.getPriceText(), bounds.centerX(), bounds.bottom - height / 8f, paint);
        }
    }
}
