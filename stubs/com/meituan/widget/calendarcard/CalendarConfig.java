package com.meituan.widget.calendarcard;

import com.meituan.widget.model.CardModel;
import com.meituan.widget.model.style.CalendarStyle;
import com.meituan.widget.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for CalendarConfig of the shared widget library of the larger app: the days a calendar
 * shows (each with its CardModel), the selected day, the month title format and the style.
 */
public class CalendarConfig {
    public Map<Calendar, CardModel> dateMap;
    public Map extraMap;
    public Map holidayMap;
    public CalendarStyle style;
    private SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private int headerLayout;
    private Calendar selectedDate;

    public CalendarConfig() {
        this(null);
    }

    public CalendarConfig(Map<Calendar, CardModel> dateMap) {
        this.dateMap = dateMap != null ? dateMap : new HashMap<Calendar, CardModel>();
    }

    public void setTitleFormat(SimpleDateFormat titleFormat) {
        this.titleFormat = titleFormat;
    }

    public SimpleDateFormat getTitleFormat() {
        return titleFormat;
    }

    public void setHeaderLayout(int headerLayout) {
        this.headerLayout = headerLayout;
    }

    public int getHeaderLayout() {
        return headerLayout;
    }

    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    /** The model of the day, or null when the config has none for it. */
    public CardModel getCardModel(Calendar day) {
        for (Map.Entry<Calendar, CardModel> entry : dateMap.entrySet()) {
            if (CalendarUtils.isSameDay(entry.getKey(), day)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The first day of each month from the earliest to the latest day of the config, in order. */
    public List<Calendar> getMonths() {
        List<Calendar> days = new ArrayList<>(dateMap.keySet());
        List<Calendar> months = new ArrayList<>();
        if (days.isEmpty()) {
            Calendar month = selectedDate != null ? (Calendar) selectedDate.clone() : Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            months.add(month);
            return months;
        }
        Collections.sort(days);
        Calendar month = (Calendar) days.get(0).clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = days.get(days.size() - 1);
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
