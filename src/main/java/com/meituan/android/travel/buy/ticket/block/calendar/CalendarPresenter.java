/*
 * Builds a booking page's date row from the combined booking response and handles dates picked in
 * the full calendar. When a PrimaryZipResponseData arrives, handleCalendarData creates today and
 * tomorrow placeholders. It then passes each price-stock cell through applyPriceStock, which fills
 * those placeholders, a list of other bookable days and a per-date price map. After that it picks
 * a default date from the whiteboard, the cached travel date or the current deal id. A chosen day
 * is posted either as a ShowDialogEvent with stock limits or, when it carries a different deal id,
 * as a CalendarExtra event. The three day fields are shared state: prepareDefaultDays resets them,
 * applyPriceStock fills them and findDay reads them.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.android.travel.buy.common.event.EventHolder;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPresenter extends BasePresenter<CalendarBlock> {
    /**
     * When this is set and PatchProxy.isSupport accepts a call, the method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Today's entry in the row. prepareDefaultDays rebuilds it as a disabled placeholder, and
     * applyPriceStock updates it when a cell has today's date. It is null until handleCalendarData
     * first reaches prepareDefaultDays, and findDay dereferences it.
     */
    private CalendarDay.DayItem todayDay;
    /**
     * Same as todayDay, for the instant exactly 24 hours after today's date.
     */
    private CalendarDay.DayItem tomorrowDay;
    /**
     * Days other than today and tomorrow whose stock status is 1, kept in the order the cells
     * arrive; the first of them fills the row's third slot.
     */
    private List<CalendarDay.DayItem> otherDays;

    public CalendarPresenter(Context context, CalendarBlock block) {
        super(context, block);
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false,
                "d09b9f3654be23be9cd5b433869d18fb", 6917529027641081856L,
                new Class[]{Context.class, CalendarBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false,
                    "d09b9f3654be23be9cd5b433869d18fb", new Class[]{Context.class, CalendarBlock.class}, void.class);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false,
                "d1365c3bf4d40e9c00397814a6ec8b1c", 4611686018427387904L,
                new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false,
                    "d1365c3bf4d40e9c00397814a6ec8b1c", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        super.setBlock(block);
        // From here on, each PrimaryZipResponseData given to this presenter goes through
        // PrimaryZipCallback into handleCalendarData.
        subscribeType(PrimaryZipResponseData.class, PrimaryZipCallback.create(this));
    }

    /**
     * Static so the callback can pass the presenter in. It leaves the model untouched when data is
     * null or the book-require part is missing or failed.
     */
    public static void handleCalendarData(CalendarPresenter presenter, PrimaryZipResponseData data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, null, changeQuickRedirect, true,
                "9a425e838aafd69274cd9d6d84cb1bcd", 4611686018427387904L,
                new Class[]{CalendarPresenter.class, PrimaryZipResponseData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, null, changeQuickRedirect, true,
                    "9a425e838aafd69274cd9d6d84cb1bcd",
                    new Class[]{CalendarPresenter.class, PrimaryZipResponseData.class}, void.class);
            return;
        }
        if (data == null) {
            return;
        }
        BookRequireResponseData bookRequireData = data.bookRequireData;
        if (bookRequireData == null || !bookRequireData.isSuccess()) {
            return;
        }
        BookRequireResponseData.ResponseData responseData = bookRequireData.data;
        // The send-order flag counts only when the price calendar part is present and successful.
        boolean hasSendOrder = data.calendarPriceData != null && data.calendarPriceData.isSuccess() && data.calendarPriceData.data.hasSendOrder;
        BookRequireResponseData.LabelRequiredData travelDate = responseData.travelDate;
        CalendarDay calendarDay = new CalendarDay();
        // With the send-order flag, a sold-out summary goes to the model first, and processing
        // continues to the full row below.
        if (hasSendOrder) {
            calendarDay.stockLabel = responseData.validDate;
            calendarDay.stock = responseData.sellPriceByCent;
            calendarDay.soldOut = true;
            presenter.getView().getModel().setValue(calendarDay);
        } else if (travelDate == null || !travelDate.required) {
            return;
        }
        // An absent price calendar is treated like a successful one with no stock list. A failed
        // one leaves the row as the summary above left it, or untouched.
        if (data.calendarPriceData == null || data.calendarPriceData.isSuccess()) {
            calendarDay.soldOut = true;
            List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks = null;
            if (data.calendarPriceData != null && data.calendarPriceData.isSuccess()) {
                calendarDay.subtitle = data.calendarPriceData.data.lowestPriceOfEarlyBuy;
                priceStocks = data.calendarPriceData.data.priceStocks;
                calendarDay.priceLabel = data.calendarPriceData.data.warnContent;
            }
            Map<String, HolidayBean.Holiday> holidays = data.holidays;
            if (responseData.dealInfo != null) {
                calendarDay.timestamp = responseData.dealInfo.getDealId();
            }
            // travelDate can be null here only when hasSendOrder was true, so the fixed title is
            // used just in that case.
            calendarDay.title = travelDate == null ? "使用日期" : travelDate.label;
            calendarDay.date = null;
            calendarDay.items = null;
            calendarDay.selectable = false;
            // This resets the three day fields and priceMap and then applies every cell. The lines
            // below read those fields, so they depend on the cells having been applied by the time
            // this call returns.
            presenter.prepareDefaultDays(priceStocks, holidays, calendarDay);
            // enabled is true only with two or more other days. With exactly one it is false, even
            // though that day is shown as the third item.
            calendarDay.enabled = TravelCompatUtils.getListSize(presenter.otherDays) > 1;
            // The row is built when at least one day is bookable: today, tomorrow, or any status-1
            // day.
            boolean available = presenter.todayDay.enabled || presenter.tomorrowDay.enabled || !TravelCompatUtils.isCollectionEmpty(presenter.otherDays);
            if (available) {
                // The row always holds today and tomorrow, even when they are disabled, plus the
                // first other day if there is one, so it has two or three items. findDay relies on
                // index 2 existing whenever otherDays is not empty.
                calendarDay.items = new ArrayList<>();
                calendarDay.items.add(presenter.todayDay);
                calendarDay.items.add(presenter.tomorrowDay);
                if (TravelCompatUtils.getListSize(presenter.otherDays) > 0) {
                    calendarDay.items.add(presenter.otherDays.get(0));
                }
                Date userDate;
                CalendarDay.DayItem defaultDay = null;
                // choose the default date
                String dateString = presenter.whiteBoard.getValue("date", String.class, "");
                // A whiteboard date takes priority over the cached travel date. Both are parsed
                // with the ymd formatter, and a parse failure just leaves userDate null.
                if (!TextUtils.isEmpty(dateString)) {
                    userDate = null;
                    try {
                        userDate = DateUtils.ymdFormatter.parse(dateString);
                        TravelLog.logInfo("CalendarPresenter", "default date from dispatch: ", userDate);
                    } catch (ParseException e) {
                        // an unparsable date leaves no default
                    }
                } else {
                    userDate = null;
                }
                // The cache is consulted only when the whiteboard gave no usable date.
                if (userDate == null && data.cacheData != null && !TextUtils.isEmpty(data.cacheData.travelDate)) {
                    try {
                        userDate = DateUtils.ymdFormatter.parse(data.cacheData.travelDate);
                        TravelLog.logInfo("CalendarPresenter", "default date from cache: ", userDate);
                    } catch (ParseException e) {
                        // an unparsable date leaves no default
                    }
                }
                if (userDate != null) {
                    // findDay matches enabled days only. On a match it also sets calendarDay.date,
                    // and it may move the day into the third slot.
                    defaultDay = presenter.findDay(userDate, calendarDay);
                    TravelLog.logInfo("CalendarPresenter", "select default date: ", defaultDay == null ? "" : defaultDay.date);
                }
                // The dealId defaults to 0 when the whiteboard has none.
                long dealId = presenter.resolveWhiteBoard().getValue("dealId", Long.class, 0L).longValue();
                // If no date matched and the response asks for it, the first enabled day whose
                // stamp equals dealId is used, scanning today, tomorrow, then the other days. If
                // none matches, userDate stays null and findDay returns null, because
                // Date.equals(null) is false.
                if (defaultDay == null && responseData.dealDateChecked) {
                    List<CalendarDay.DayItem> dayItems = new ArrayList<>();
                    dayItems.add(presenter.todayDay);
                    dayItems.add(presenter.tomorrowDay);
                    dayItems.addAll(presenter.otherDays);
                    userDate = null;
                    for (CalendarDay.DayItem i : dayItems) {
                        if (i.enabled && i.stamp == dealId) {
                            userDate = i.date;
                            TravelLog.logInfo("CalendarPresenter", "auto select date: ", i.date);
                            break;
                        }
                    }
                    defaultDay = presenter.findDay(userDate, calendarDay);
                }
                if (defaultDay != null) {
                    // A day stamped with a different positive deal id is not selected: the date is
                    // cleared and an EventHolder is posted. For example, dealId 0 with stamp 123
                    // clears the date, while dealId 123 with stamp 123 selects it; a stamp of 0 or
                    // less always selects.
                    if (defaultDay.stamp > 0 && defaultDay.stamp != dealId) {
                        calendarDay.date = null;
                        presenter.postEvent(new EventHolder());
                    } else {
                        calendarDay.date = defaultDay.date;
                        presenter.sendSelectedDate(defaultDay, defaultDay.count);
                    }
                } else {
                    presenter.postEvent(new EventHolder());
                }
                // The model is set only after the default is settled, so the view binds with the
                // final date and items.
                presenter.getView().getModel().setValue(calendarDay);
            } else {
                // No day is bookable at all, so no row is set and an MpCalendarEvent is posted
                // instead.
                presenter.postEvent(new MpCalendarEvent());
            }
        }
    }

    /**
     * Posts a selected TicketStockInfo under the ShowDialogEvent key, with validUntil set to the
     * day's stamp. count is the day's deal mode, or 1 for placeholders. With count 0 the limits
     * come from the summary in the model (stockLabel, stock, and minCount Integer.MAX_VALUE); if
     * the model is empty, an unfilled TicketStockInfo is still posted. Otherwise the name is the
     * ymd-formatted date and the limits come from the day's own fields.
     */
    private void sendSelectedDate(CalendarDay.DayItem item, int count) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(count)}, this, changeQuickRedirect, false,
                "abfc3d2ca04e4fc7215652e81ecc809b", 4611686018427387904L,
                new Class[]{CalendarDay.DayItem.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(count)}, this, changeQuickRedirect, false,
                    "abfc3d2ca04e4fc7215652e81ecc809b", new Class[]{CalendarDay.DayItem.class, int.class}, void.class);
            return;
        }
        TicketStockInfo result = new TicketStockInfo();
        if (count == 0) {
            CalendarDay calendarDay = getView().getModel().getValue();
            if (calendarDay != null) {
                result.name = calendarDay.stockLabel;
                result.maxCount = calendarDay.stock;
                result.minCount = Integer.MAX_VALUE;
                result.available = true;
                result.validUntil = item.stamp;
                result.selected = true;
            }
        } else {
            result.name = DateUtils.ymdFormatter.format(item.date);
            result.maxCount = item.maxStock;
            result.minCount = item.minStock;
            result.validUntil = item.stamp;
            result.selected = true;
        }
        postKeyedEvent(Event.getKey(ShowDialogEvent.class), result);
    }

    /**
     * PriceStockCallback calls this once per date cell. In every case it stores a
     * BuyPriceCalendarModel for the cell's date in priceMap, replacing any earlier entry for that
     * date.
     */
    public static void applyPriceStock(CalendarPresenter presenter, CalendarDay calendarDay, DateCellBuilder.DateCell cell) {
        if (PatchProxy.isSupport(new Object[]{presenter, calendarDay, cell}, null, changeQuickRedirect, true,
                "f1cf6efeec14385cbecb16fc1dfbb155", 4611686018427387904L,
                new Class[]{CalendarPresenter.class, CalendarDay.class, DateCellBuilder.DateCell.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter, calendarDay, cell}, null, changeQuickRedirect, true,
                    "f1cf6efeec14385cbecb16fc1dfbb155",
                    new Class[]{CalendarPresenter.class, CalendarDay.class, DateCellBuilder.DateCell.class}, void.class);
            return;
        }
        // cell.data must hold a PriceStock. The label converts showPriceByCent from cents to yuan
        // and appends the suffix when it is present.
        TicketCalendarPriceStockResponseData.PriceStock priceStock = (TicketCalendarPriceStockResponseData.PriceStock) cell.data;
        String priceLabel = presenter.getContext().getString(R.string.trip_travel__lion_price_label,
                PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.showPriceByCent)),
                TextUtils.isEmpty(priceStock.priceSuffix) ? "" : priceStock.priceSuffix);
        // Today and tomorrow take stamp and count from their cell whatever its status;
        // updateDayFromStock decides whether they are enabled.
        if (presenter.todayDay.date.equals(cell.date)) {
            presenter.updateDayFromStock(presenter.todayDay, priceStock, priceLabel);
            presenter.todayDay.stamp = priceStock.dealId;
            presenter.todayDay.count = priceStock.dealMode;
        } else if (presenter.tomorrowDay.date.equals(cell.date)) {
            presenter.updateDayFromStock(presenter.tomorrowDay, priceStock, priceLabel);
            presenter.tomorrowDay.stamp = priceStock.dealId;
            presenter.tomorrowDay.count = priceStock.dealMode;
        } else {
            // Only status 1 adds a row item. Cells with other statuses still get a calendar entry
            // below.
            if (priceStock.status == 1) {
                CalendarDay.DayItem item = new CalendarDay.DayItem();
                item.date = cell.date;
                // The title is the month-day text followed by the cell's lunar text.
                item.title = DateUtils.monthDayFormatter.format(cell.date) + " " + cell.lunarText;
                item.price = priceLabel;
                item.minStock = priceStock.stock;
                item.maxStock = priceStock.priceByCent;
                item.activated = priceStock.activeType == 1;
                item.stamp = priceStock.dealId;
                item.enabled = true;
                item.count = priceStock.dealMode;
                presenter.otherDays.add(item);
            }
        }
        BuyPriceCalendarModel calendarModel = new BuyPriceCalendarModel();
        // Status -1 gives a disabled cell with no price text, 0 gives a disabled sold-out cell,
        // and any other status gives an enabled cell showing the price.
        switch (priceStock.status) {
            case -1:
                calendarModel.setEnabled(false);
                break;
            case 0:
                calendarModel.setPriceText(presenter.getContext().getString(R.string.trip_travel__lion_sold_out));
                calendarModel.setEnabled(false);
                break;
            default:
                calendarModel.setPriceText(priceLabel);
                calendarModel.setEnabled(true);
                // Low stock adds a remaining-count text: stock 3 shows the remain string with 3,
                // while stock 10 shows none.
                if (priceStock.stock < 10) {
                    calendarModel.setCountText(presenter.getContext().getString(R.string.trip_travel__lion_remain, priceStock.stock));
                    break;
                }
                break;
        }
        if (cell.holiday) {
            calendarModel.setHolidayText("休");
        }
        String label = null;
        // A holiday name is preferred over the day label. With neither, no day text is set.
        if (!TextUtils.isEmpty(cell.holidayName)) {
            label = cell.holidayName;
        } else if (!TextUtils.isEmpty(cell.dayLabel)) {
            label = cell.dayLabel;
        }
        if (!TextUtils.isEmpty(label)) {
            calendarModel.setDayText(label);
        }
        calendarModel.isActive = priceStock.activeType == 1;
        calendarDay.priceMap.put(cell.date, calendarModel);
    }

    /**
     * Must run before any cell is applied, because it replaces todayDay, tomorrowDay, otherDays
     * and priceMap, which applyPriceStock writes into.
     */
    private void prepareDefaultDays(List<TicketCalendarPriceStockResponseData.PriceStock> priceStocks, Map<String, HolidayBean.Holiday> holidays, CalendarDay calendarDay) {
        if (PatchProxy.isSupport(new Object[]{priceStocks, holidays, calendarDay}, this, changeQuickRedirect, false,
                "8344d05bb021d681a7c809410f49ef74", 4611686018427387904L,
                new Class[]{List.class, Map.class, CalendarDay.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceStocks, holidays, calendarDay}, this, changeQuickRedirect, false,
                    "8344d05bb021d681a7c809410f49ef74", new Class[]{List.class, Map.class, CalendarDay.class},
                    void.class);
            return;
        }
        // today
        todayDay = new CalendarDay.DayItem();
        // Today comes from server time rather than the device clock.
        todayDay.date = DateUtils.toCalendar(ServerTime.currentTimeMillis()).getTime();
        todayDay.title = getContext().getString(R.string.trip_travel__today) + " " + DateUtils.monthDayFormatter.format(todayDay.date);
        // Placeholders start disabled and unpriced with the cannot-book text until a cell updates
        // them. Their count of 1 keeps sendSelectedDate on the per-day branch.
        todayDay.minStock = 0;
        todayDay.price = getContext().getString(R.string.trip_travel__can_not_book);
        todayDay.maxStock = 0;
        todayDay.enabled = false;
        todayDay.count = 1;
        todayDay.priced = false;
        // tomorrow
        tomorrowDay = new CalendarDay.DayItem();
        // Tomorrow is today plus 86400000 ms, which is 24 hours. A cell matches it only if the
        // cell's Date equals exactly that instant.
        tomorrowDay.date = new Date(todayDay.date.getTime() + 86400000L);
        tomorrowDay.title = getContext().getString(R.string.trip_travel__tomorrow) + " " + DateUtils.monthDayFormatter.format(tomorrowDay.date);
        tomorrowDay.minStock = 0;
        tomorrowDay.price = getContext().getString(R.string.trip_travel__can_not_book);
        tomorrowDay.maxStock = 0;
        tomorrowDay.enabled = false;
        tomorrowDay.count = 1;
        tomorrowDay.priced = false;
        otherDays = new ArrayList<>();
        calendarDay.priceMap = new HashMap<>();
        DateCellBuilder<TicketCalendarPriceStockResponseData.PriceStock> builder = new DateCellBuilder<>(getContext(), priceStocks, holidays);
        // Each cell the builder emits is passed, with this calendarDay, to applyPriceStock.
        builder.load().subscribe(PriceStockCallback.create(this, calendarDay));
    }

    /**
     * Shared by today and tomorrow. minStock takes the cell's stock whatever the status.
     */
    private void updateDayFromStock(CalendarDay.DayItem day, TicketCalendarPriceStockResponseData.PriceStock priceStock, String priceLabel) {
        if (PatchProxy.isSupport(new Object[]{day, priceStock, priceLabel}, this, changeQuickRedirect, false,
                "fa69f1cd6102f181dd02d4d8e2f8fe15", 4611686018427387904L,
                new Class[]{CalendarDay.DayItem.class, TicketCalendarPriceStockResponseData.PriceStock.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{day, priceStock, priceLabel}, this, changeQuickRedirect, false,
                    "fa69f1cd6102f181dd02d4d8e2f8fe15",
                    new Class[]{CalendarDay.DayItem.class, TicketCalendarPriceStockResponseData.PriceStock.class, String.class},
                    void.class);
            return;
        }
        day.minStock = priceStock.stock;
        day.maxStock = priceStock.priceByCent;
        // Same status mapping as the calendar cells. activated is set only for bookable statuses;
        // otherwise it keeps its earlier value.
        switch (priceStock.status) {
            case -1:
                day.price = getContext().getString(R.string.trip_travel__can_not_book);
                day.enabled = false;
                day.priced = false;
                break;
            case 0:
                day.price = getContext().getString(R.string.trip_travel__lion_sold_out);
                day.enabled = false;
                day.priced = false;
                break;
            default:
                day.activated = priceStock.activeType == 1;
                day.price = priceLabel;
                day.enabled = true;
                day.priced = true;
                break;
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false,
                "5cce6ecc236552dfe2cd9abb9538596e", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false,
                    "5cce6ecc236552dfe2cd9abb9538596e", new Class[]{Object.class}, void.class);
            return;
        }
        // Only DateInfo events are handled; any other event is ignored.
        if (event != null && event instanceof DateInfo) {
            processDateSelected(((DateInfo) event).date);
        }
    }

    /**
     * Handles a date picked in the full calendar. It expects the model to already hold a
     * CalendarDay.
     */
    private void processDateSelected(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false,
                "8566dfeb053bb503080d97cce3b1777d", 4611686018427387904L, new Class[]{Date.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false,
                    "8566dfeb053bb503080d97cce3b1777d", new Class[]{Date.class}, void.class);
            return;
        }
        //noinspection ConstantConditions
        CalendarDay calendarDay = getView().getModel().getValue();
        // findDay runs before the notify, so the re-bound row already carries the new date and
        // third item.
        CalendarDay.DayItem defaultDay = findDay(date, calendarDay);
        calendarDay.soldOut = true;
        // the block is bound again, so the row shows the day picked in the calendar
        resolveWhiteBoard().notifyBlockChanged(this.block);
        if (defaultDay != null) {
            long dealId = resolveWhiteBoard().getValue("dealId", Long.class, 0L).longValue();
            // A day with another positive deal id is handed off as a CalendarExtra carrying that
            // id, the formatted date and the warning text; otherwise the stock info is posted as
            // in handleCalendarData. Nothing is posted when the date matches no enabled day.
            if (defaultDay.stamp > 0 && defaultDay.stamp != dealId) {
                CalendarExtra calendarExtra = new CalendarExtra();
                calendarExtra.id = defaultDay.stamp;
                calendarExtra.name = DateUtils.ymdFormatter.format(defaultDay.date);
                calendarExtra.text = calendarDay.priceLabel;
                postKeyedEvent(Event.getKey(CalendarExtra.class), calendarExtra);
            } else {
                sendSelectedDate(defaultDay, defaultDay.count);
            }
        }
    }

    /**
     * Returns the enabled day equal to date, checking today, then tomorrow, then the other days in
     * order, or null if none matches. A null or unmatched date leaves calendarDay unchanged. On a
     * match it sets calendarDay.date.
     */
    @Nullable
    private CalendarDay.DayItem findDay(Date date, CalendarDay calendarDay) {
        if (PatchProxy.isSupport(new Object[]{date, calendarDay}, this, changeQuickRedirect, false,
                "defb55b3a45295e3f24f75b0d31c4448", 4611686018427387904L,
                new Class[]{Date.class, CalendarDay.class}, CalendarDay.DayItem.class)) {
            return (CalendarDay.DayItem) PatchProxy.accessDispatch(new Object[]{date, calendarDay}, this,
                    changeQuickRedirect, false, "defb55b3a45295e3f24f75b0d31c4448",
                    new Class[]{Date.class, CalendarDay.class}, CalendarDay.DayItem.class);
        }
        CalendarDay.DayItem defaultDay = null;
        if (todayDay.enabled && todayDay.date.equals(date)) {
            defaultDay = todayDay;
            calendarDay.date = date;
        } else if (tomorrowDay.enabled && tomorrowDay.date.equals(date)) {
            defaultDay = tomorrowDay;
            calendarDay.date = date;
        } else {
            for (CalendarDay.DayItem i : otherDays) {
                if (i.enabled && i.date.equals(date)) {
                    defaultDay = i;
                    // Index 2 is the third slot set up in handleCalendarData. Removing it and then
                    // appending the match keeps the list at three items, with the picked day
                    // visible.
                    calendarDay.items.remove(2);
                    calendarDay.items.add(i);
                    calendarDay.date = date;
                    break;
                }
            }
        }
        return defaultDay;
    }
}
