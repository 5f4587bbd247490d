package com.meituan.widget.calendarcard.horizen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.calendarcard.MonthAdapterFactory;
import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;
import com.meituan.widget.interfaces.OnHeadClickListener;
import com.meituan.widget.utils.CalendarUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Stands in for HorizenCalendar of the shared widget library of the larger app: one month at a
 * time under a head with the month title and arrows to the previous and next month of the config.
 */
public class HorizenCalendar extends LinearLayout {
    private final TextView previous;
    private final TextView title;
    private final TextView next;
    private final LinearLayout monthHolder;
    private MonthAdapterFactory adapterFactory;
    private CalendarConfig config;
    private OnHeadClickListener onHeadClickListener;
    private int monthIndex = -1;

    public HorizenCalendar(Context context) {
        this(context, null);
    }

    public HorizenCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        previous = new TextView(context);
        previous.setText("<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new TextView(context);
        next.setText(">");
        head.addView(previous);
        head.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        head.addView(next);
        addView(head);
        monthHolder = new LinearLayout(context);
        addView(monthHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> {
            if (monthIndex > 0) {
                monthIndex--;
                showMonth();
                if (onHeadClickListener != null) {
                    onHeadClickListener.onPreviousMonthClick();
                }
            }
        });
        next.setOnClickListener(v -> {
            if (config != null && monthIndex < config.getMonths().size() - 1) {
                monthIndex++;
                showMonth();
                if (onHeadClickListener != null) {
                    onHeadClickListener.onNextMonthClick();
                }
            }
        });
    }

    public void setOnHeadClick(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public void setAdapterFactory(MonthAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void setConfig(CalendarConfig config) {
        this.config = config;
        this.monthIndex = -1;
    }

    /** Shows the month of the selected day, else the first month, or the month shown before. */
    public void refreshView() {
        if (config == null || adapterFactory == null) {
            return;
        }
        List<Calendar> months = config.getMonths();
        if (monthIndex < 0 || monthIndex >= months.size()) {
            monthIndex = 0;
            for (int i = 0; i < months.size(); i++) {
                if (CalendarUtils.isSameMonth(months.get(i), config.getSelectedDate())) {
                    monthIndex = i;
                }
            }
        }
        showMonth();
    }

    private void showMonth() {
        monthHolder.removeAllViews();
        Calendar month = config.getMonths().get(monthIndex);
        title.setText(config.getTitleFormat().format(month.getTime()));
        MonthCardAdapter adapter = adapterFactory.createMonthAdapter(getContext());
        View monthView = adapter.createMonthView(month, config);
        monthHolder.addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
