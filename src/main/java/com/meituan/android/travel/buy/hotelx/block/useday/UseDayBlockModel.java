/*
 * Turns the schedules, holidays and selected date set on it into the ScheduleModule that
 * UseDayBlock renders, and caches that result. buildModel checks the inputs and the cache.
 * buildSchedule picks one schedule and makes one DayItem per module content entry. buildDayStocks
 * expands each entry into a run of consecutive days with holiday marks. The public schedules,
 * holidays and selectedDate fields are inputs set before buildModel is called, and bound is read
 * and set by UseDayBlock so its views are filled once.
 */
package com.meituan.android.travel.buy.hotelx.block.useday;

import android.text.TextUtils;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.hotelx.block.hotelday.wighet.HotelXExposePriceStockView;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.model.CardModel;
import com.sankuai.common.utils.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UseDayBlockModel extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These hold the result of the last build plus the inputs it came from; buildModel compares
     * against them to skip rebuilding.
     */
    private ScheduleModule cachedModel;
    private List<HotelXPrimaryResponse.ScheduleItem> lastSchedules;
    private Map<String, HolidayBean.Holiday> lastHolidays;
    public List<HotelXPrimaryResponse.ScheduleItem> schedules;
    public Map<String, HolidayBean.Holiday> holidays;
    public Date selectedDate;
    public Date lastDate;
    /**
     * Starts false; UseDayBlock sets it to true after filling its views.
     */
    public boolean bound;

    public UseDayBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7956a3cf800965ebd08c00522034de01", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7956a3cf800965ebd08c00522034de01", new Class[0], Void.TYPE);
        } else {
            this.bound = false;
        }
    }

    public final ScheduleModule buildModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac5e74bff138e0ced3c3d3722e534131", 4611686018427387904L, new Class[0], ScheduleModule.class)) {
            return (ScheduleModule) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac5e74bff138e0ced3c3d3722e534131", new Class[0], ScheduleModule.class);
        }
        // All three inputs must be set: an empty or null schedule list, a null holidays map or a
        // null date gives null without touching the cache.
        if (ListUtils.isEmpty(this.schedules) || this.holidays == null || this.selectedDate == null) {
            return null;
        }
        // The cache is keyed on selectedDate and on the schedules and holidays instances. A null
        // build is not cached and is retried on the next call.
        if (this.selectedDate.equals(this.lastDate) && this.schedules == this.lastSchedules && this.holidays == this.lastHolidays && this.cachedModel != null) {
            return this.cachedModel;
        }
        // The last-input fields are updated before building, so a null build still records them,
        // and the cachedModel null check above forces the rebuild.
        this.lastDate = this.selectedDate;
        this.lastSchedules = this.schedules;
        this.lastHolidays = this.holidays;
        this.cachedModel = buildSchedule(this.selectedDate, this.schedules, this.holidays);
        return this.cachedModel;
    }

    private ScheduleModule buildSchedule(Date selectedDate, List<HotelXPrimaryResponse.ScheduleItem> schedules, Map<String, HolidayBean.Holiday> holidays) {
        if (PatchProxy.isSupport(new Object[]{selectedDate, schedules, holidays}, this, changeQuickRedirect, false, "637c84858f9270a4265c02158f426cd4", 4611686018427387904L, new Class[]{Date.class, List.class, Map.class}, ScheduleModule.class)) {
            return (ScheduleModule) PatchProxy.accessDispatch(new Object[]{selectedDate, schedules, holidays}, this, changeQuickRedirect, false, "637c84858f9270a4265c02158f426cd4", new Class[]{Date.class, List.class, Map.class}, ScheduleModule.class);
        }
        // At least two schedules are needed here; buildModel only checks for one, so a
        // single-schedule list passes there and gets null here.
        if (schedules == null || schedules.size() < 2 || holidays == null) {
            return null;
        }
        // keeps the last schedule that does not need the price calendar
        HotelXPrimaryResponse.ScheduleItem scheduleCalendar = null;
        for (HotelXPrimaryResponse.ScheduleItem item : schedules) {
            if (!item.needPriceCalendar) {
                scheduleCalendar = item;
            }
        }
        if (scheduleCalendar == null) {
            return null;
        }
        ScheduleModule model = new ScheduleModule();
        model.title = scheduleCalendar.moduleTitle;
        // Always false, since the chosen schedule is one whose needPriceCalendar is false.
        model.priceCalendar = scheduleCalendar.needPriceCalendar;
        List<DayItem> items = new ArrayList<>();
        // moduleContent must be non-null; its order is kept, so items match moduleContent index
        // for index.
        for (int i = 0; i < scheduleCalendar.moduleContent.size(); i++) {
            HotelXPrimaryResponse.ModuleContent scheduleModuleItemDTO = scheduleCalendar.moduleContent.get(i);
            DayItem dayItem = new DayItem();
            dayItem.resId = scheduleModuleItemDTO.resIdStr;
            // dateOffset becomes the offset of the first day, and dateLimit becomes the number of
            // days.
            dayItem.dayData = buildDayStocks(selectedDate, scheduleModuleItemDTO.resTitle, scheduleModuleItemDTO.dateOffset, scheduleModuleItemDTO.dateLimit);
            items.add(dayItem);
        }
        model.items = items;
        return model;
    }

    /**
     * Builds dateLimit consecutive days starting at selectedDate shifted by fromDay minus one,
     * each with a CardModel for holiday display and a DayStock for the row.
     */
    private HotelXExposePriceStockView.PriceCalendarData buildDayStocks(Date selectedDate, String resTitle, int fromDay, int dateLimit) {
        if (PatchProxy.isSupport(new Object[]{selectedDate, resTitle, new Integer(fromDay), new Integer(dateLimit)}, this, changeQuickRedirect, false, "f5a87949b428bf35487f2fc85b7705be", 4611686018427387904L, new Class[]{Date.class, String.class, Integer.TYPE, Integer.TYPE}, HotelXExposePriceStockView.PriceCalendarData.class)) {
            return (HotelXExposePriceStockView.PriceCalendarData) PatchProxy.accessDispatch(new Object[]{selectedDate, resTitle, new Integer(fromDay), new Integer(dateLimit)}, this, changeQuickRedirect, false, "f5a87949b428bf35487f2fc85b7705be", new Class[]{Date.class, String.class, Integer.TYPE, Integer.TYPE}, HotelXExposePriceStockView.PriceCalendarData.class);
        }
        HotelXExposePriceStockView.PriceCalendarData calendarData = new HotelXExposePriceStockView.PriceCalendarData();
        calendarData.days = new ArrayList();
        calendarData.calendarPrices = new HashMap();
        // Index 0 points at the first generated day, which is the same day stored in
        // calendarData.selectedDate below.
        calendarData.selectedIndex = 0;
        calendarData.title = resTitle;
        // The loop runs dateLimit times; a zero or negative limit gives empty days and
        // calendarPrices and leaves calendarData.selectedDate unset.
        for (int day = fromDay; day < fromDay + dateLimit; day++) {
            // A fresh calendar in the China time zone is reset to selectedDate on each pass, so
            // the offsets do not accumulate.
            Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
            calendar.setTime(selectedDate);
            // Field 5 is Calendar.DAY_OF_MONTH, and a lenient Calendar rolls overflow into the
            // next month. Example: selectedDate 30 January with fromDay 1 and dateLimit 3 gives 30
            // January, 31 January and 1 February, while fromDay 0 would start on 29 January.
            calendar.set(5, (calendar.get(5) + day) - 1);
            if (day == fromDay) {
                calendarData.selectedDate = calendar.getTime();
            }
            CardModel cardModel = new CardModel();
            // Holidays are looked up by the day formatted with DateUtils.ymdFormatter, so the map
            // keys must use that same format.
            HolidayBean.Holiday holiday = holidays == null ? null : holidays.get(DateUtils.ymdFormatter.format(calendar.getTime()));
            if (holiday != null && !ListUtils.isEmpty(holiday.details)) {
                Iterator<HolidayBean.Holiday.Detail> details = holiday.details.iterator();
                while (true) {
                    if (!details.hasNext()) {
                        break;
                    }
                    HolidayBean.Holiday.Detail detail = details.next();
                    // Only the first detail of type 0 or 1 counts: both set the holiday text, type
                    // 0 also sets the day text to displayName, and other types are passed over.
                    if (detail.holidayType == 0 || detail.holidayType == 1) {
                        cardModel.setHolidayText("休");
                        if (detail.holidayType == 0) {
                            cardModel.setDayText(detail.displayName);
                        }
                        break;
                    }
                }
            }
            // Keyed by the day's Date, which differs on every pass, so entries never overwrite
            // each other.
            calendarData.calendarPrices.put(calendar.getTime(), cardModel);
            HotelXExposePriceStockView.DayStock stock = new HotelXExposePriceStockView.DayStock();
            stock.dayText = DateUtils.monthDayFormatter.format(calendar.getTime());
            // Uses the holiday display name when a type 0 detail set one, otherwise the date
            // formatted by DateUtils.formatDay.
            stock.monthText = !TextUtils.isEmpty(cardModel.getDayText()) ? cardModel.getDayText() : DateUtils.formatDay(calendar.getTime().getTime(), new SimpleDateFormat("yyyy-MM-dd"), false);
            // Holds the day's time in epoch milliseconds rather than an amount.
            stock.price = calendar.getTime().getTime();
            calendarData.days.add(stock);
        }
        return calendarData;
    }

    /**
     * One row of the block: the resource id sent back on click and the days built for it.
     */
    public static final class DayItem {
        public String resId;
        public HotelXExposePriceStockView.PriceCalendarData dayData;
    }

    /**
     * Result handed to UseDayBlock; the builders return null instead of an instance when there is
     * nothing to show.
     */
    public static class ScheduleModule {
        public String title;
        public boolean priceCalendar;
        public List<DayItem> items;
    }
}
