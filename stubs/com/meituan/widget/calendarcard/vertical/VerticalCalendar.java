package com.meituan.widget.calendarcard.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.widget.calendarcard.CalendarConfig;
import com.meituan.widget.calendarcard.MonthAdapterFactory;
import com.meituan.widget.calendarcard.monthcardadapter.MonthCardAdapter;

import java.util.Calendar;

/**
 * Stands in for VerticalCalendar of the shared widget library of the larger app: every month of the
 * config, one under the other, each with its title and month card, in a scrolling column.
 */
public class VerticalCalendar extends ScrollView {
    private final LinearLayout content;
    private MonthAdapterFactory adapterFactory;
    private CalendarConfig config;

    public VerticalCalendar(Context context) {
        this(context, null);
    }

    public VerticalCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapterFactory(MonthAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void setConfig(CalendarConfig config) {
        this.config = config;
    }

    public CalendarConfig getConfig() {
        return config;
    }

    /** Rebuilds the months from the config; nothing is shown before both config and factory are set. */
    public void refresh() {
        content.removeAllViews();
        if (config == null || adapterFactory == null) {
            return;
        }
        if (config.getHeaderLayout() != 0) {
            content.addView(LayoutInflater.from(getContext()).inflate(config.getHeaderLayout(), content, false));
        }
        for (Calendar month : config.getMonths()) {
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(config.getTitleFormat().format(month.getTime()));
            content.addView(title);
            MonthCardAdapter adapter = adapterFactory.createMonthAdapter(getContext());
            View monthView = adapter.createMonthView(month, config);
            content.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
