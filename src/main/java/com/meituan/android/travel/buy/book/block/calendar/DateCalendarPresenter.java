/*
 * Builds the travel date picker model from the combined primary response. A static handler checks
 * the booking requirements and seeds today and tomorrow as disabled days. It then feeds each
 * price/stock cell from a DateCellBuilder into applyStockToCalendar, which updates those two days,
 * collects the other bookable days and fills a per-date display map. The presenter's three day
 * fields are the state shared by those steps and by onEvent, which resolves a tapped date through
 * findSelectedDate. A chosen day goes out as a stock info event, or as a CalendarExtra event when
 * it belongs to another deal. When nothing is bookable, a MpCalendarEvent is posted instead.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarData;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.android.travel.buy.common.block.mpcalendar.event.MpCalendarEvent;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.retrofit.bean.BuyPriceCalendarModel;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the travel date calendar block: offers today, tomorrow and the first
 * other bookable day, and keeps the price/stock info of every calendar day.
 */
public class DateCalendarPresenter extends BasePresenter<CalendarBlock> {

    /**
     * Passed to every PatchProxy.isSupport/accessDispatch guard in this class. When a guard
     * reports support, the call's arguments are dispatched through PatchProxy, and in most methods
     * the body below is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Today's entry. handlePrimaryZipData creates it disabled, with the unavailable label. A cell
     * with exactly the same Date updates it, and only status 1 enables it.
     */
    private CalendarData.CalendarDay todayDay;

    /**
     * Dated exactly one day after todayDay. A cell whose Date equals it updates it the same way as
     * today.
     */
    private CalendarData.CalendarDay tomorrowDay;

    /**
     * Bookable days other than today and tomorrow, in the order their cells arrive. The first one
     * is the third shown day, and findSelectedDate searches the whole list. These three fields are
     * assigned only in handlePrimaryZipData.
     */
    private List<CalendarData.CalendarDay> availableDays;

    public DateCalendarPresenter(Context context, CalendarBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "cc36ff43a230f3bf05f8de8b5ac6039e", 6917529027641081856L, new Class[]{Context.class, CalendarBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "cc36ff43a230f3bf05f8de8b5ac6039e", new Class[]{Context.class, CalendarBlock.class}, Void.TYPE);
        }
    }

    /**
     * Routes PrimaryZipResponseData to handlePrimaryZipData through PrimaryZipAction once the base
     * block is set.
     */
    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1e0ec8b2ff9c9a7c5f223ad0e1bfb2e7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1e0ec8b2ff9c9a7c5f223ad0e1bfb2e7", new Class[]{RipperBlock2.class}, Void.TYPE);
            // When the guard dispatches, this return skips both the base setBlock and the
            // subscription.
            return;
        }
        super.setBlock(block);
        subscribeType(PrimaryZipResponseData.class, PrimaryZipAction.create(this));
    }

    /**
     * Static entry that works on the given presenter's fields. It stops without touching the view
     * on any of these: null data, a missing or failed booking requirement, a travel date that is
     * absent or not required, or a calendar price result that is present but failed. A null
     * calendar price result still continues, with no subtitle and no price stocks.
     */
    public static void handlePrimaryZipData(DateCalendarPresenter presenter, PrimaryZipResponseData data) {
        if (PatchProxy.isSupport(new Object[]{presenter, data}, null, changeQuickRedirect, true, "3e89d5c2c1448b35d978ec480cd4227c", 4611686018427387904L, new Class[]{DateCalendarPresenter.class, PrimaryZipResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, data}, null, changeQuickRedirect, true, "3e89d5c2c1448b35d978ec480cd4227c", new Class[]{DateCalendarPresenter.class, PrimaryZipResponseData.class}, Void.TYPE);
            return;
        }
        if (data == null)
            return;

        BookRequireResponseData bookRequireData = data.bookRequireData;
        if (bookRequireData == null || !bookRequireData.isSuccess())
            return;

        BookRequireResponseData.ResponseData responseData = bookRequireData.data;
        BookRequireResponseData.LabelRequiredData travelDate = responseData.travelDate;
        if (travelDate == null || !travelDate.required) {
            return;
        }

        if (data.calendarPriceData != null && !data.calendarPriceData.isSuccess()) {
            return;
        }

        // A new model is made for each response, and days stays null unless some day turns out to
        // be bookable.
        CalendarData calendarData = new CalendarData();
        calendarData.fixed = true;
        List priceStocks = null;
        if (data.calendarPriceData != null && data.calendarPriceData.isSuccess()) {
            calendarData.subtitle = data.calendarPriceData.data.lowestPriceOfMoreDays;
            priceStocks = data.calendarPriceData.data.priceStocks;
        }
        Map holidays = data.holidays;

        // The model id is the deal id when deal info is present; otherwise it is left unset.
        if (responseData.dealInfo != null) {
            calendarData.id = responseData.dealInfo.getDealId();
        }
        calendarData.title = travelDate.label;
        calendarData.selectedDate = null;
        calendarData.days = null;
        calendarData.expanded = false;
        // When this guard dispatches, today, tomorrow and the available list are not rebuilt here,
        // and the steps below read whatever the fields already hold.
        if (PatchProxy.isSupport(new Object[]{priceStocks, holidays, calendarData}, presenter, changeQuickRedirect, false, "a380a12bd3d5590c46193b53293416d2", 4611686018427387904L, new Class[]{List.class, Map.class, CalendarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceStocks, holidays, calendarData}, presenter, changeQuickRedirect, false, "a380a12bd3d5590c46193b53293416d2", new Class[]{List.class, Map.class, CalendarData.class}, Void.TYPE);
        } else {
            // Today starts disabled, with zero stock, zero price and the unavailable label. Its
            // title is the today text followed by the month-day text.
            presenter.todayDay = new CalendarData.CalendarDay();
            presenter.todayDay.date = DateUtils.toCalendar(ServerTime.now()).getTime();
            presenter.todayDay.dayTitle = presenter.getContext().getString(R.string.trip_travel__today) + DateUtils.monthDayFormatter.format(presenter.todayDay.date);
            presenter.todayDay.stock = 0;
            presenter.todayDay.price = presenter.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_unavailable);
            presenter.todayDay.priceByCent = 0;
            presenter.todayDay.enabled = false;

            presenter.tomorrowDay = new CalendarData.CalendarDay();
            // one day in milliseconds after today
            presenter.tomorrowDay.date = new Date(presenter.todayDay.date.getTime() + 86400000L);
            presenter.tomorrowDay.dayTitle = presenter.getContext().getString(R.string.trip_travel__tomorrow) + DateUtils.monthDayFormatter.format(presenter.tomorrowDay.date);
            presenter.tomorrowDay.stock = 0;
            presenter.tomorrowDay.price = presenter.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_unavailable);
            presenter.tomorrowDay.priceByCent = 0;
            presenter.tomorrowDay.enabled = false;

            // A fresh list per response, so applyStockToCalendar appends only this response's
            // bookable days.
            presenter.availableDays = new ArrayList<>();

            // applyStockToCalendar fills this with one display model per cell date.
            calendarData.dayInfoMap = new HashMap<>();

            // Each cell emitted by load() goes through DateStockAction into applyStockToCalendar.
            // The checks below read the fields as they stand once subscribe returns.
            DateCellBuilder dateCellBuilder = new DateCellBuilder<>(presenter.getContext(), priceStocks, holidays);
            dateCellBuilder.load().subscribe(DateStockAction.create(presenter, calendarData));
        }

        // available is true only with two or more extra bookable days. For example, one extra day
        // gives false and two give true.
        calendarData.available = TravelCompatUtils.getListSize(presenter.availableDays) > 1;

        // Ready when today, tomorrow or some other day can be booked. Otherwise no days are built,
        // the view model is not set, and a MpCalendarEvent is posted.
        boolean ready = (presenter.todayDay.enabled || presenter.tomorrowDay.enabled || !TravelCompatUtils.isCollectionEmpty(presenter.availableDays));
        if (ready) {
            // days holds today, tomorrow and, if there is one, the first extra bookable day, so it
            // has two or three entries. findSelectedDate treats index 2 as that third slot.
            calendarData.days = new ArrayList<>();
            calendarData.days.add(presenter.todayDay);
            calendarData.days.add(presenter.tomorrowDay);
            if (TravelCompatUtils.getListSize(presenter.availableDays) > 0) {
                calendarData.days.add(presenter.availableDays.get(0));
            }
            Date selectedDate = null;
            // A date stored on the whiteboard under "date" and parsed with ymdFormatter is tried
            // first. An empty value means no earlier choice.
            String selectedStr = presenter.whiteBoard.getValue("date", String.class, "");
            CalendarData.CalendarDay selectedDay = null;
            if (!TextUtils.isEmpty(selectedStr)) {
                try {
                    selectedDate = DateUtils.ymdFormatter.parse(selectedStr);
                } catch (ParseException e) {
                    // an unparsable stored date counts as no selection
                }
            }
            if (selectedDate != null) {
                // findSelectedDate matches only enabled days, and on a match it already sets
                // calendarData.selectedDate.
                selectedDay = presenter.findSelectedDate(selectedDate, calendarData);
            }
            // With no stored choice, or one that no longer matches an enabled day, the default
            // depends on the refund type. Any type other than REFUND_NO counts as refundable,
            // compared by enum ordinal against the int from the response.
            if (selectedDay == null) {
                int refundType = responseData.refundType;
                boolean refundable;
                if (PatchProxy.isSupport(new Object[]{new Integer(refundType)}, presenter, changeQuickRedirect, false, "590a59801e33c06267fd81e4a45dc3d7", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                    refundable = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(refundType)}, presenter, changeQuickRedirect, false, "590a59801e33c06267fd81e4a45dc3d7", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
                } else {
                    refundable = refundType != BookRequireResponseData.RefundType.REFUND_NO.ordinal();
                }
                // refundable deals preselect the first bookable day
                if (refundable) {
                    // Takes the first enabled day in order today, tomorrow, extra day. For
                    // example, with today disabled and tomorrow enabled, tomorrow is selected.
                    for (CalendarData.CalendarDay day : calendarData.days) {
                        if (day.enabled) {
                            selectedDay = day;
                            break;
                        }
                    }
                }
            }
            if (selectedDay != null) {
                // The current deal id comes from the whiteboard, 0 when absent. With a whiteboard
                // id of 100, a day tied to deal 200 leaves nothing selected, while a day with
                // dealId 0 or 100 is selected and its stock info is posted.
                long dealId = presenter.resolveWhiteBoard().getValue("dealId", Long.class, 0L);
                if (selectedDay.dealId > 0 && selectedDay.dealId != dealId) {
                    calendarData.selectedDate = null;
                } else {
                    calendarData.selectedDate = selectedDay.date;
                    presenter.postModel(selectedDay);
                }
            }
            // Publishes the model to the block's view; this happens only on the ready path.
            presenter.getView().getModel().setValue(calendarData);
        } else {
            presenter.postEvent(new MpCalendarEvent());
        }
    }

    /**
     * Hands the chosen day on as a TicketStockInfo keyed by ShowDialogEvent. The name is the date
     * formatted with ymdFormatter, maxCount carries priceByCent and minCount carries stock.
     */
    private void postModel(CalendarData.CalendarDay selectedDay) {
        if (PatchProxy.isSupport(new Object[]{selectedDay}, this, changeQuickRedirect, false, "f306d588f679ae119d1bd38d7f779ea9", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedDay}, this, changeQuickRedirect, false, "f306d588f679ae119d1bd38d7f779ea9", new Class[]{CalendarData.CalendarDay.class}, Void.TYPE);
            return;
        }
        TicketStockInfo stockInfo = new TicketStockInfo();
        stockInfo.name = DateUtils.ymdFormatter.format(selectedDay.date);
        stockInfo.maxCount = selectedDay.priceByCent;
        stockInfo.minCount = selectedDay.stock;
        postKeyedEvent(Event.getKey(ShowDialogEvent.class), stockInfo);
    }

    /**
     * Called once per DateCell, and cell.data must be a PriceStock or the cast fails. It updates
     * today or tomorrow on an exact Date match, otherwise adds a new enabled day when status is 1.
     * For every cell it also stores a display model in dayInfoMap under cell.date.
     */
    public static void applyStockToCalendar(DateCalendarPresenter request, CalendarData calendarDate, DateCellBuilder.DateCell cell) {

        if (PatchProxy.isSupport(new Object[]{request, calendarDate, cell}, null, changeQuickRedirect, true, "2ca6437a6536b122bb845c21d7a70a51", 4611686018427387904L, new Class[]{DateCalendarPresenter.class, CalendarData.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, calendarDate, cell}, null, changeQuickRedirect, true, "2ca6437a6536b122bb845c21d7a70a51", new Class[]{DateCalendarPresenter.class, CalendarData.class, DateCellBuilder.DateCell.class}, Void.TYPE);
            return;
        }

        TicketCalendarPriceStockResponseData.PriceStock priceStock = (TicketCalendarPriceStockResponseData.PriceStock) cell.data;

        // Date.equals compares exact milliseconds, so only cells dated exactly todayDay.date or
        // tomorrowDay.date update those days. Their dealId is copied whatever the status.
        if (request.todayDay.date.equals(cell.date)) {
            request.updateDateFromStock(request.todayDay, priceStock);
            request.todayDay.dealId = priceStock.dealId;
        } else if (request.tomorrowDay.date.equals(cell.date)) {
            request.updateDateFromStock(request.tomorrowDay, priceStock);
            request.tomorrowDay.dealId = priceStock.dealId;
        } else if (priceStock.status == 1) {
            CalendarData.CalendarDay day = new CalendarData.CalendarDay();
            day.date = cell.date;
            day.dayTitle = DateUtils.monthDayFormatter.format(cell.date) + cell.lunarText;
            day.price = request.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_available);
            day.stock = priceStock.stock;
            day.priceByCent = priceStock.priceByCent;
            day.activated = priceStock.activeType == 1;
            day.dealId = priceStock.dealId;
            day.enabled = true;
            request.availableDays.add(day);
        }

        BuyPriceCalendarModel model = new BuyPriceCalendarModel();

        // Statuses -1 and 0 give disabled cells, each with its own price text, and status 1 gives
        // an enabled one. Any other status sets neither text nor enabled here.
        switch (priceStock.status) {
            case -1:
                model.setPriceText(request.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_unavailable));
                model.setEnabled(false);
                break;
            case 0:
                model.setPriceText(request.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_out));
                model.setEnabled(false);
                break;
            case 1:
                model.setPriceText(request.getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_available));
                model.setEnabled(true);
                // The remaining count is shown only below 10: stock 3 shows it, stock 10 does not.
                if (priceStock.stock < 10) {
                    model.setCountText(request.getContext().getString(R.string.trip_travel__lion_remain, priceStock.stock));
                }
                break;
        }

        // Holiday cells get the fixed holiday mark.
        if (cell.holiday) {
            model.setHolidayText("休");
        }

        // A holiday name takes precedence over the day label; with neither, no day text is set.
        String label = "";
        if (!TextUtils.isEmpty(cell.holidayName)) {
            label = cell.holidayName;
        } else if (!TextUtils.isEmpty(cell.dayLabel)) {
            label = cell.dayLabel;
        }
        if (!TextUtils.isEmpty(label)) {
            model.setDayText(label);
        }

        model.isActive = priceStock.activeType == 1;
        // A later cell with the same date replaces the earlier model in the map.
        calendarDate.dayInfoMap.put(cell.date, model);
    }

    /**
     * Copies stock and price into today or tomorrow, then sets the label and enabled flag by
     * status, matching the display model. activated is changed only for status 1. Any other status
     * leaves the label and enabled flag as they were, which after seeding means unavailable and
     * disabled.
     */
    private void updateDateFromStock(CalendarData.CalendarDay day, TicketCalendarPriceStockResponseData.PriceStock priceStock) {
        if (PatchProxy.isSupport(new Object[]{day, priceStock}, this, changeQuickRedirect, false, "75ea0693c6cf20adfd3130bb2d54653e", 4611686018427387904L, new Class[]{CalendarData.CalendarDay.class, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{day, priceStock}, this, changeQuickRedirect, false, "75ea0693c6cf20adfd3130bb2d54653e", new Class[]{CalendarData.CalendarDay.class, TicketCalendarPriceStockResponseData.PriceStock.class}, Void.TYPE);
            return;
        }

        day.stock = priceStock.stock;
        day.priceByCent = priceStock.priceByCent;
        switch (priceStock.status) {
            case -1:
                day.price = getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_unavailable);
                day.enabled = false;
                break;
            case 0:
                day.price = getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_out);
                day.enabled = false;
                break;
            case 1:
                day.activated = priceStock.activeType == 1;
                day.price = getContext().getString(R.string.trip_travel__mtp_ticket_booking_date_available);
                day.enabled = true;
                break;
        }
    }

    /**
     * Reacts only to DateInfo events; null or other data are ignored. findSelectedDate changes the
     * current view model in place, and no setValue is issued here.
     */
    @Override
    public final void onEvent(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "19607ed4926da23ecc97d3a0608e488e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "19607ed4926da23ecc97d3a0608e488e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (data == null || !(data instanceof DateInfo)) {
            return;
        }
        Date date = ((DateInfo) data).date;
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "b3a1cae4acc47f35b8461511a1300ee1", 4611686018427387904L, new Class[]{Date.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "b3a1cae4acc47f35b8461511a1300ee1", new Class[]{Date.class}, Void.TYPE);
        } else {
            // Expects the view model to already hold a CalendarData. In this class it is set only
            // at the end of handlePrimaryZipData's ready path.
            CalendarData calendarData = getView().getModel().getValue();
            CalendarData.CalendarDay selectedDay = findSelectedDate(date, calendarData);
            calendarData.fixed = true;
            if (selectedDay != null) {
                // Same deal check as in handlePrimaryZipData, but here a foreign day is not
                // dropped. With a whiteboard id of 100, a day with dealId 200 posts a
                // CalendarExtra with id 200 and the formatted date. A day with dealId 0 or 100
                // posts its stock info.
                long dealId = resolveWhiteBoard().getValue("dealId", Long.class, 0L);
                // a day that belongs to another deal is handed over with that deal's id
                if (selectedDay.dealId > 0 && selectedDay.dealId != dealId) {
                    CalendarExtra calendarExtra = new CalendarExtra();
                    calendarExtra.id = selectedDay.dealId;
                    calendarExtra.name = DateUtils.ymdFormatter.format(selectedDay.date);
                    postKeyedEvent(Event.getKey(CalendarExtra.class), calendarExtra);
                } else {
                    postModel(selectedDay);
                }
            }
        }
    }

    /**
     * Looks for an enabled day equal to the date, checking today, then tomorrow, then the extra
     * days in order. It returns null when none matches, leaving calendarData untouched. On a match
     * it sets selectedDate, and a match among the extra days is swapped into the third shown slot,
     * so days keeps its size.
     */
    @Nullable
    private CalendarData.CalendarDay findSelectedDate(Date date, CalendarData calendarData) {
        if (PatchProxy.isSupport(new Object[]{date, calendarData}, this, changeQuickRedirect, false, "2d8b1c999c1489876ec15fe32535a009", 4611686018427387904L, new Class[]{Date.class, CalendarData.class}, CalendarData.CalendarDay.class)) {
            return (CalendarData.CalendarDay) PatchProxy.accessDispatch(new Object[]{date, calendarData}, this, changeQuickRedirect, false, "2d8b1c999c1489876ec15fe32535a009", new Class[]{Date.class, CalendarData.class}, CalendarData.CalendarDay.class);
        }
        CalendarData.CalendarDay selectedDay = null;
        if (todayDay.enabled && todayDay.date.equals(date)) {
            selectedDay = todayDay;
            calendarData.selectedDate = date;
        } else if (tomorrowDay.enabled && tomorrowDay.date.equals(date)) {
            selectedDay = tomorrowDay;
            calendarData.selectedDate = date;
        } else {
            for (CalendarData.CalendarDay availableDay : availableDays) {
                if (availableDay.enabled && availableDay.date.equals(date)) {
                    selectedDay = availableDay;
                    // the third shown day is replaced by the chosen one
                    calendarData.days.remove(2);
                    calendarData.days.add(selectedDay);
                    calendarData.selectedDate = date;
                    break;
                }
            }
        }
        return selectedDay;
    }
}
