package com.meituan.widget.calendarcard.monthcardadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.calendarcard.monthcardbackground.BaseMonthCardBackground;
import com.meituan.widget.interfaces.OnDayInterceptListener;
import com.meituan.widget.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stands in for BaseMonthCardAdapter of the shared widget library of the larger app: a month card
 * of seven columns, one DayCard per day (from createDayCard), rows of getRowHeight pixels, over
 * the background from createBackground. Tapping a pickable day selects it (single select) and
 * calls the day click listener.
 */
public abstract class BaseMonthCardAdapter extends MonthCardAdapter {

    public BaseMonthCardAdapter(Context context) {
        super(context);
    }

    public abstract int getRowHeight(int row);

    public abstract DayCard createDayCard(Context context);

    public abstract BaseMonthCardBackground createBackground(Context context);

    @Override
    public View createMonthView(Calendar month, CalendarConfig config) {
        return new MonthView(context, this, month, config);
    }

    /** Called for a tapped day: true when it became the selection. */
    boolean onDayTapped(DayCard card, CalendarConfig config) {
        if (!card.isSelectable()) {
            return false;
        }
        if (calendarCallback instanceof OnDayInterceptListener
                && ((OnDayInterceptListener) calendarCallback).onClick(card)) {
            return false;
        }
        if (selectMode == CalendarUtils.SelectMode.SINGLE) {
            config.setSelectedDate(card.getCalendar());
        }
        if (onDayClickListener != null) {
            onDayClickListener.onClick(card);
        }
        return true;
    }

    static final class MonthView extends View {
        private final BaseMonthCardAdapter adapter;
        private final CalendarConfig config;
        private final BaseMonthCardBackground background;
        private final List<DayCard> cards = new ArrayList<>();
        private final List<Rect> cells = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int offset;
        private final int rows;

        MonthView(Context context, BaseMonthCardAdapter adapter, Calendar month, CalendarConfig config) {
            super(context);
            this.adapter = adapter;
            this.config = config;
            this.background = adapter.createBackground(context);
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, 1);
            offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            rows = (offset + days + 6) / 7;
            for (int i = 0; i < days; i++) {
                DayCard card = adapter.createDayCard(context);
                card.calendar = (Calendar) day.clone();
                card.model = config.getCardModel(card.calendar);
                cards.add(card);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            setClickable(true);
        }

        List<DayCard> getDayCards() {
            return cards;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            for (int r = 0; r < rows; r++) {
                height += adapter.getRowHeight(r);
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            cells.clear();
            int cellWidth = (right - left) / 7;
            int y = 0;
            int row = -1;
            for (int i = 0; i < cards.size(); i++) {
                int slot = offset + i;
                if (slot / 7 != row) {
                    if (row >= 0) {
                        y += adapter.getRowHeight(row);
                    }
                    row = slot / 7;
                }
                int x = (slot % 7) * cellWidth;
                Rect cell = new Rect(x, y, x + cellWidth, y + adapter.getRowHeight(row));
                cells.add(cell);
                cards.get(i).onLayout(cell.left, cell.top, cell.right, cell.bottom, i);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            background.drawMonthBackground(canvas, paint);
            background.drawContent(canvas, paint, new Rect(0, 0, getWidth(), getHeight()));
            for (int i = 0; i < cards.size() && i < cells.size(); i++) {
                DayCard card = cards.get(i);
                card.selected = CalendarUtils.isSameDay(card.calendar, config.getSelectedDate());
                Rect cell = cells.get(i);
                canvas.save();
                canvas.translate(cell.left, cell.top);
                card.drawBackground(canvas, paint);
                card.drawContent(canvas, paint);
                canvas.restore();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (int i = 0; i < cells.size(); i++) {
                    if (cells.get(i).contains((int) event.getX(), (int) event.getY())) {
                        tap(cards.get(i));
                        break;
                    }
                }
            }
            super.onTouchEvent(event);
            return true;
        }

        /** Taps the day; on selection every month of the calendar is redrawn. */
        public boolean tap(DayCard card) {
            boolean selected = adapter.onDayTapped(card, config);
            if (selected) {
                ViewParent parent = getParent();
                if (parent instanceof View) {
                    ((View) parent).invalidate();
                }
                invalidate();
            }
            return selected;
        }
    }
}
