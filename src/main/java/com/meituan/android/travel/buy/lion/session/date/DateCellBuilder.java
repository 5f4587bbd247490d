/*
 * Turns a list of date providers into display-ready DateCell objects through an Rx pipeline. load
 * sends each provider through four steps in order: ToDateCellFunc parses its date string into a
 * cell, and NonNullFilter drops cells that failed to parse. HolidayMarkFunc then flags holidays
 * and rest days from the holiday map, and LabelFillFunc adds the day label and weekday text. The
 * static step methods here do the real work. The small Func1 classes only forward to them,
 * carrying this builder so the steps can read its context and holiday map.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DateCellBuilder<T extends DateProvider> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by the same string that DateProvider.getDate returns. It may be null, and then no cell
     * is marked as a holiday or rest day.
     */
    private Map<String, HolidayBean.Holiday> holidays;
    /**
     * May be null or empty, and then load emits nothing.
     */
    private List<T> dates;
    private Context context;

    public DateCellBuilder(Context context, @Nullable List<T> source, @Nullable Map<String, HolidayBean.Holiday> holidays) {
        // When PatchProxy.isSupport reports a replacement, the call goes to
        // PatchProxy.accessDispatch and the fields here stay unset. Most methods in these files
        // open with this same guard.
        if (PatchProxy.isSupport(new Object[]{context, source, holidays}, this, changeQuickRedirect, false, "9e267d9671d32bce69dd1634277e8f1c", 6917529027641081856L, new Class[]{Context.class, List.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, source, holidays}, this, changeQuickRedirect, false, "9e267d9671d32bce69dd1634277e8f1c", new Class[]{Context.class, List.class, Map.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.dates = source;
        this.holidays = holidays;
    }

    /**
     * Returns null for a null provider or an unparsable date string. Otherwise it returns a cell
     * holding both the parsed Date and the provider itself.
     */
    public static DateCell toDateCell(DateProvider dateProvider) {
        if (PatchProxy.isSupport(new Object[]{dateProvider}, null, changeQuickRedirect, true, "2d26613ad43e689762d9bec3459744da", 4611686018427387904L, new Class[]{DateProvider.class}, DateCell.class)) {
            return (DateCell) PatchProxy.accessDispatch(new Object[]{dateProvider}, null, changeQuickRedirect, true, "2d26613ad43e689762d9bec3459744da", new Class[]{DateProvider.class}, DateCell.class);
        }
        DateCell dateCell = null;
        if (dateProvider != null) {
            try {
                dateCell = new DateCell();
                // Uses the shared DateUtils.ymdFormatter, the same formatter SessionDateView uses
                // to format a tapped date.
                dateCell.date = DateUtils.ymdFormatter.parse(dateProvider.getDate());
                dateCell.data = dateProvider;
            } catch (ParseException e) {
                // an unparsable date yields no cell, so the null filter drops it
                dateCell = null;
            }
        }
        return dateCell;
    }

    /**
     * Serves as the filter predicate. It returns a boxed Boolean because the raw Func1 call
     * signature returns Object.
     */
    public static Boolean hasDate(DateCell dateCel) {
        if (PatchProxy.isSupport(new Object[]{dateCel}, null, changeQuickRedirect, true, "9310bdcfbdc8701fb4fbf073cfd6cf5b", 4611686018427387904L, new Class[]{DateCell.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{dateCel}, null, changeQuickRedirect, true, "9310bdcfbdc8701fb4fbf073cfd6cf5b", new Class[]{DateCell.class}, Boolean.class);
        }
        return Boolean.valueOf(dateCel != null);
    }

    /**
     * Looks up the holiday by the provider's date string and applies only the first detail whose
     * holidayType is 0, 1 or 2, skipping details of other types. For example, details of types 5
     * then 2 set only restDay. It reads dateCell.data, which every cell passing the filter has.
     */
    public static DateCell markHoliday(DateCellBuilder presenter, DateCell dateCell) {
        HolidayBean.Holiday holiday;
        if (PatchProxy.isSupport(new Object[]{presenter, dateCell}, null, changeQuickRedirect, true, "51b722ab2ea9260f0360dcc2f768919a", 4611686018427387904L, new Class[]{DateCellBuilder.class, DateCell.class}, DateCell.class)) {
            return (DateCell) PatchProxy.accessDispatch(new Object[]{presenter, dateCell}, null, changeQuickRedirect, true, "51b722ab2ea9260f0360dcc2f768919a", new Class[]{DateCellBuilder.class, DateCell.class}, DateCell.class);
        }
        if (presenter.holidays != null) {
            holiday = (HolidayBean.Holiday) presenter.holidays.get(((DateProvider) dateCell.data).getDate());
        } else {
            holiday = null;
        }
        if (holiday != null && !TravelCompatUtils.isCollectionEmpty(holiday.details)) {
            Iterator it = holiday.details.iterator();
            while (it.hasNext()) {
                HolidayBean.Holiday.Detail detail = (HolidayBean.Holiday.Detail) it.next();
                // Type 0 sets holiday and copies the display name, type 1 sets holiday without a
                // name, and type 2 sets restDay but not holiday.
                switch (detail.holidayType) {
                    case 0:
                        dateCell.holidayName = detail.displayName;
                        dateCell.holiday = true;
                        return dateCell;
                    case 1:
                        dateCell.holiday = true;
                        return dateCell;
                    case 2:
                        dateCell.restDay = true;
                        return dateCell;
                }
            }
            return dateCell;
        }
        return dateCell;
    }

    /**
     * Reads dateCell.date, which toDateCell sets on every cell that survives the filter. It
     * returns the same cell, modified in place.
     */
    public static DateCell fillLabels(DateCellBuilder presenter, DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{presenter, dateCell}, null, changeQuickRedirect, true, "01a9e0e70bc7dcc37cb5c9dacf759cbd", 4611686018427387904L, new Class[]{DateCellBuilder.class, DateCell.class}, DateCell.class)) {
            return (DateCell) PatchProxy.accessDispatch(new Object[]{presenter, dateCell}, null, changeQuickRedirect, true, "01a9e0e70bc7dcc37cb5c9dacf759cbd", new Class[]{DateCellBuilder.class, DateCell.class}, DateCell.class);
        }
        dateCell.dayLabel = DateUtils.getDayLabel(presenter.context, dateCell.date.getTime());
        // lunarText is filled from DateUtils.getChineseWeekday for the same instant as the day
        // label.
        dateCell.lunarText = DateUtils.getChineseWeekday(dateCell.date.getTime());
        return dateCell;
    }

    /**
     * The holiday and label steps keep a reference to this builder, so they read its holiday map
     * and context when each cell passes through, not when load is called.
     */
    public final rx.Observable<DateCell<T>> load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f06a04d0022b2055d65a4306e282e944", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f06a04d0022b2055d65a4306e282e944", new Class[0], rx.Observable.class);
        }
        if (TravelCompatUtils.isCollectionEmpty(this.dates)) {
            return rx.Observable.empty();
        }
        // The null filter must stay ahead of the holiday and label steps, because both dereference
        // the cell and its fields.
        return rx.Observable.from(this.dates).map(ToDateCellFunc.getInstance()).filter(NonNullFilter.getInstance()).map(HolidayMarkFunc.create(this)).map(LabelFillFunc.create(this));
    }

    /**
     * One display cell. date and data are set when it is created. The flags and texts are set by
     * later steps and stay at their defaults when no holiday matches.
     */
    public static class DateCell<T> {
        public Date date;
        /**
         * The provider the cell was built from, typed as T by load.
         */
        public T data;
        public String holidayName;
        public boolean holiday;
        public String dayLabel;
        public boolean restDay;
        public String lunarText;
    }
}
