/*
 * Loads the data for a hotel-package calendar (price and stock for one deal in one city, plus a
 * map of holidays) and publishes the merged result as a SessionEvent through setData. loadData
 * starts two streams: the price/stock request, and a holiday chain that turns the current time
 * into a year, fetches holidays for that year and the next, drops nulls and collects them into a
 * HashMap keyed by date. zip combines one item from each through toSessionResult. The result is
 * delivered on the Android main thread by deliverResult, or by deliverError if the chain fails.
 * The static helpers are the bodies of the small adapter classes that loadData wires in.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.time.TimeSource;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.travel.utils.TravelDateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class HotelHolidayModel extends RipperModel<SessionEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Deal id sent with the price/stock request. It is public and mutable, and loadData reads it
     * each time it runs.
     */
    public String dealId;
    public String cityId;

    public HotelHolidayModel(Context context, String modelId, RipperBlock ripperBlock) {
        super(modelId, null);
        if (PatchProxy.isSupport(new Object[]{context, modelId, null}, this, changeQuickRedirect, false, "36d028dc487116aa1f6b87b89c0c28dc", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, modelId, null}, this, changeQuickRedirect, false, "36d028dc487116aa1f6b87b89c0c28dc", new Class[]{Context.class, String.class, RipperBlock.class}, void.class);
        } else {
            // dealId and cityId start as null. Assign both before loadData, which reads them
            // when it builds the price/stock request.
            this.dealId = null;
            this.cityId = null;
        }
    }

    // Combines the price/stock request with the holidays of the current and the next year.
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30968a8b654f2d24b441e6fd1dd9d8c8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30968a8b654f2d24b441e6fd1dd9d8c8", new Class[0], void.class);
        } else {
            // Holiday errors are caught by onErrorReturn inside the holiday branch, so a failure
            // there never reaches ErrorAction. Everything after the first observeOn(computation)
            // runs on a computation thread, and the final observeOn moves the subscriber calls to
            // the main thread. Each call seeds reduce with a fresh HashMap. If no holidays arrive,
            // that map is emitted empty, and when two holidays share a date the last one seen is
            // kept.
            rx.Observable.zip(TripPackageDealDetailFetcher.fetchCalendarPriceStock(this.cityId, this.dealId), rx.Observable.just(Long.valueOf(TimeSource.currentTimeMillis())).map(MillisToYear.getInstance()).flatMap(YearToHolidays.getInstance()).observeOn(rx.schedulers.Schedulers.computation()).flatMap(HolidayListToObservable.getInstance()).filter(HolidayNotNull.getInstance()).reduce(new HashMap(), HolidayMapAccumulator.getInstance()).onErrorReturn(ErrorToEmptyMap.getInstance()), PriceStockToSession.getInstance()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SuccessAction.create(this), ErrorAction.create(this));
        }
    }

    public static Integer getYear(Long millis) {
        Integer year;
        if (PatchProxy.isSupport(new Object[]{millis}, null, changeQuickRedirect, true, "fa83598200248377ebaac1f5034b064b", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            year = (Integer) PatchProxy.accessDispatch(new Object[]{millis}, null, changeQuickRedirect, true, "fa83598200248377ebaac1f5034b064b", new Class[]{Long.class}, Integer.class);
        } else {
            // calendar.get(1) reads Calendar.YEAR in TravelDateUtils.TIME_ZONE rather than the
            // device's zone, so near a year boundary the result follows that zone's clock.
            Calendar calendar = Calendar.getInstance(TravelDateUtils.TIME_ZONE);
            calendar.setTimeInMillis(millis.longValue());
            year = Integer.valueOf(calendar.get(1));
        }
        return year;
    }

    public static rx.Observable holidaysOfYear(Integer year) {
        // Requests holidays for year and year + 1, so a year Y yields the list [Y, Y + 1].
        // year.intValue() unboxes the argument, so a null year would throw here.
        return PatchProxy.isSupport(new Object[]{year}, null, changeQuickRedirect, true, "733fae0819b1c2c9ba2eb06c01f0b334", 4611686018427387904L, new Class[]{Integer.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{year}, null, changeQuickRedirect, true, "733fae0819b1c2c9ba2eb06c01f0b334", new Class[]{Integer.class}, rx.Observable.class) : HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{year, Integer.valueOf(year.intValue() + 1)}));
    }

    public static Boolean isValidHoliday(HolidayBean.Holiday h) {
        // Serves as the filter predicate: true keeps the holiday, false drops it, and only a null
        // holiday is dropped.
        return PatchProxy.isSupport(new Object[]{h}, null, changeQuickRedirect, true, "e561a6aa722f77ed8203a6290f7b613b", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{h}, null, changeQuickRedirect, true, "e561a6aa722f77ed8203a6290f7b613b", new Class[]{HolidayBean.Holiday.class}, Boolean.class) : Boolean.valueOf(h != null);
    }

    public static HashMap putHoliday(HashMap month, HolidayBean.Holiday h) {
        HashMap result;
        if (PatchProxy.isSupport(new Object[]{month, h}, null, changeQuickRedirect, true, "e4d77cbe2c46931bd167d979a3a2cdcd", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            result = (HashMap) PatchProxy.accessDispatch(new Object[]{month, h}, null, changeQuickRedirect, true, "e4d77cbe2c46931bd167d979a3a2cdcd", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        } else {
            // Mutates and returns the accumulator itself, so reduce keeps threading the one map
            // seeded in loadData. A later holiday with an equal date replaces the earlier one.
            month.put(h.date, h);
            result = month;
        }
        return result;
    }

    public static HashMap emptyOnError(Throwable throwable) {
        // Returns null rather than a map and ignores the throwable. After a holiday failure,
        // toSessionResult therefore receives a null holidayMap, and a successful response then
        // carries null holidays.
        return PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "faa233d599b004c2410aa6f17629918c", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class) ? (HashMap) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "faa233d599b004c2410aa6f17629918c", new Class[]{Throwable.class}, HashMap.class) : null;
    }

    public static SessionEvent toSessionResult(TicketCalendarPriceStockResponseData data, HashMap holidayMap) {
        SessionEvent result;
        if (PatchProxy.isSupport(new Object[]{data, holidayMap}, null, changeQuickRedirect, true, "209f0765ef0c46d0a18e0a8a3025f5d1", 4611686018427387904L, new Class[]{TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class)) {
            result = (SessionEvent) PatchProxy.accessDispatch(new Object[]{data, holidayMap}, null, changeQuickRedirect, true, "209f0765ef0c46d0a18e0a8a3025f5d1", new Class[]{TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class);
        } else {
            result = new SessionEvent();
            // There are three outcomes. Null data gives status -1 and no message. A successful
            // response gives status 0 with the price stocks and the holiday map. Any other
            // response copies its own status and message and leaves priceStocks and holidays
            // unset.
            if (data == null) {
                result.setStatus(-1);
            } else if (data.isSuccess()) {
                // data.data is read without a check, so a successful response must include a data
                // body.
                result.priceStocks = data.data.priceStocks;
                result.holidays = holidayMap;
                result.setStatus(0);
            } else {
                result.setStatus(data.status);
                result.setMessage(data.getMessage());
            }
        }
        return result;
    }

    public static void deliverResult(HotelHolidayModel model, SessionEvent result) {
        if (PatchProxy.isSupport(new Object[]{model, result}, null, changeQuickRedirect, true, "daefe82b5c942b488c95bd00e9e8523a", 4611686018427387904L, new Class[]{HotelHolidayModel.class, SessionEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, result}, null, changeQuickRedirect, true, "daefe82b5c942b488c95bd00e9e8523a", new Class[]{HotelHolidayModel.class, SessionEvent.class}, void.class);
        } else {
            // Runs on the main thread because the last observeOn in loadData comes before
            // subscribe.
            model.setData(result);
        }
    }

    public static void deliverError(HotelHolidayModel model, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{model, throwable}, null, changeQuickRedirect, true, "334ed437f9d5475a1fa051f50a4d2a74", 4611686018427387904L, new Class[]{HotelHolidayModel.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, throwable}, null, changeQuickRedirect, true, "334ed437f9d5475a1fa051f50a4d2a74", new Class[]{HotelHolidayModel.class, Throwable.class}, void.class);
        } else {
            SessionEvent result = new SessionEvent();
            result.setStatus(-1);
            // The message is whatever getMessage returns and may be null. No price stocks or
            // holidays are set on this event.
            result.setMessage(throwable.getMessage());
            model.setData(result);
        }
    }
}
