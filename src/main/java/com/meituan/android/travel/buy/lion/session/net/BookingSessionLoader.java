/*
 * Loads one booking session for a deal and publishes it to the model as a single SessionEvent. It
 * asks for the booking extension and the calendar price stock, and looks up holidays alongside
 * them. loadData builds an RxJava zip over these three sources, and the static helpers here hold
 * the logic that each step runs. The small function classes in this package only cast their
 * arguments and call those helpers. A holiday failure becomes a null map, while an error from
 * either trade request goes to the error callback, and both outcomes end in setData on this
 * loader.
 */
package com.meituan.android.travel.buy.lion.session.net;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.retrofit.response.DataResponse;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookingSessionLoader extends RipperModel<SessionEvent> {
    /**
     * Every method here checks this static redirect first; when PatchProxy.isSupport matches, the
     * call goes through accessDispatch and the local body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent with both the booking-extension request and the price-stock request.
     */
    private long dealId;
    /**
     * Passed only to the price-stock request; the holiday years come from server time, not from
     * this value.
     */
    private String queryDate;

    public BookingSessionLoader(Context context, String name, RipperBlock block, long dealId, String queryDate) {
        super(name, block);
        // When the call is redirected, the return skips the two field assignments below.
        if (PatchProxy.isSupport(new Object[]{context, name, block, new Long(dealId), queryDate}, this, changeQuickRedirect, false, "6f2c83aa3bffac5244da2e06b404ccd6", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, name, block, new Long(dealId), queryDate}, this, changeQuickRedirect, false, "6f2c83aa3bffac5244da2e06b404ccd6", new Class[]{Context.class, String.class, RipperBlock.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.dealId = dealId;
        this.queryDate = queryDate;
    }

    /**
     * Subscribes at once, so each call starts new requests and makes a new seed HashMap for the
     * holiday reduce. The holiday branch takes server time and maps it to a year. It fetches that
     * year and the next, switches to the computation scheduler, flattens each list, drops null
     * entries and reduces the rest into a date-keyed map. zip waits for one value from each source
     * and builds the event with ResultCombiner. It then moves to the main thread, goes through the
     * host's avoidStateLoss transformer and is delivered.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e1d554308b7118f23d570d36f6a514f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e1d554308b7118f23d570d36f6a514f", new Class[0], Void.TYPE);
            return;
        }
        // Combines the booking extension, the price stock and the holidays of the current and next year into one result.
        Observable.zip(TravelTicketRetrofit.getBookExtendBaseData2(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/deal/book_extend/base/get/v4")), this.dealId), TravelTicketRetrofit.getCalendarPriceStock(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/api/price_stock/query/v6")), this.queryDate, this.dealId), Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(YearMapper.getInstance()).flatMap(YearToHolidays.getInstance()).observeOn(Schedulers.computation()).flatMap(ListFlattener.getInstance()).filter(HolidayPresenceMapper.getInstance()).reduce(new HashMap<>(), HolidayMapAccumulator.getInstance()).onErrorReturn(ErrorToMapMapper.getInstance()), ResultCombiner.getInstance()).observeOn(AndroidSchedulers.mainThread()).compose(getHost().avoidStateLoss()).subscribe(ResultDeliverAction.create(this), ErrorDeliverAction.create(this));
    }

    /**
     * Reads the year in DateUtils.chinaTimeZone, not in the device zone; field 1 is Calendar.YEAR.
     * Unboxing timeMillis means a null argument throws.
     */
    public static Integer yearOf(Long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{timeMillis}, null, changeQuickRedirect, true, "3601679dd57c4244e968132ac4ab24f3", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{timeMillis}, null, changeQuickRedirect, true, "3601679dd57c4244e968132ac4ab24f3", new Class[]{Long.class}, Integer.class);
        }
        Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
        calendar.setTimeInMillis(timeMillis.longValue());
        return Integer.valueOf(calendar.get(1));
    }

    /**
     * For a year Y this requests holidays for [Y, Y + 1], so dates in the next year are covered
     * too; the raw Observable's emissions are later cast to List.
     */
    public static Observable queryHolidays(Integer year) {
        if (PatchProxy.isSupport(new Object[]{year}, null, changeQuickRedirect, true, "49e7f863142772265c2ea9b468aa810d", 4611686018427387904L, new Class[]{Integer.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{year}, null, changeQuickRedirect, true, "49e7f863142772265c2ea9b468aa810d", new Class[]{Integer.class}, Observable.class);
        }
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(year, Integer.valueOf(year.intValue() + 1)));
    }

    /**
     * Filter predicate: a null entry gives false, so putHoliday never reads date on a null
     * holiday.
     */
    public static Boolean hasHoliday(HolidayBean.Holiday v) {
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "dbb1ad671a2b9b024d9fddcc18f2a26b", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "dbb1ad671a2b9b024d9fddcc18f2a26b", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        return Boolean.valueOf(v != null);
    }

    /**
     * Stores v under its date and returns the same map, so all holidays collect in the one seed
     * map; a later holiday with an equal date replaces the earlier one.
     */
    public static HashMap putHoliday(HashMap accumulator, HolidayBean.Holiday v) {
        if (PatchProxy.isSupport(new Object[]{accumulator, v}, null, changeQuickRedirect, true, "f8889c439169e225a44126331bcb3d9d", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{accumulator, v}, null, changeQuickRedirect, true, "f8889c439169e225a44126331bcb3d9d", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        accumulator.put(v.date, v);
        return accumulator;
    }

    /**
     * Ignores the throwable and yields null, so zip still emits and the event may carry holidays
     * == null even with status 0.
     */
    public static HashMap errorToMap(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "9af023c25a48a404f3e929737f3967ed", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "9af023c25a48a404f3e929737f3967ed", new Class[]{Throwable.class}, HashMap.class);
        }
        return null;
    }

    /**
     * Checks in a fixed order. If either response is null, the status is -1. A failed booking
     * copies its status and message and leaves bookExt unset. A good booking with a failed price
     * stock sets bookExt and copies the price-stock status and message. Only when both succeed are
     * priceStocks and holidays filled and the status set to 0. For example, a successful booking
     * with a price-stock status of 500 gives an event with bookExt, no priceStocks and status 500.
     */
    public static SessionEvent buildResult(DataResponse bookingData, TicketCalendarPriceStockResponseData priceStockData, HashMap holidays) {
        if (PatchProxy.isSupport(new Object[]{bookingData, priceStockData, holidays}, null, changeQuickRedirect, true, "775c5820bb24247f0ca3ec09b9d41d6c", 4611686018427387904L, new Class[]{DataResponse.class, TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class)) {
            return (SessionEvent) PatchProxy.accessDispatch(new Object[]{bookingData, priceStockData, holidays}, null, changeQuickRedirect, true, "775c5820bb24247f0ca3ec09b9d41d6c", new Class[]{DataResponse.class, TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class);
        }
        SessionEvent ret = new SessionEvent();
        if (bookingData == null || priceStockData == null) {
            ret.setStatus(-1);
        } else if (!bookingData.isSuccess()) {
            ret.setStatus(bookingData.getStatus());
            ret.setMessage(bookingData.getMessage());
        } else {
            ret.bookExt = (BookExt) bookingData.getData();
            if (!priceStockData.isSuccess()) {
                ret.setStatus(priceStockData.status);
                ret.setMessage(priceStockData.getMessage());
            } else {
                ret.priceStocks = priceStockData.data.priceStocks;
                ret.holidays = holidays;
                ret.setStatus(0);
            }
        }
        return ret;
    }

    /**
     * Success path: stores the event through setData whatever its status.
     */
    public static void deliverResult(BookingSessionLoader modelController, SessionEvent event) {
        if (PatchProxy.isSupport(new Object[]{modelController, event}, null, changeQuickRedirect, true, "6c6f00c76d44d291876f3322f24e2071", 4611686018427387904L, new Class[]{BookingSessionLoader.class, SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelController, event}, null, changeQuickRedirect, true, "6c6f00c76d44d291876f3322f24e2071", new Class[]{BookingSessionLoader.class, SessionEvent.class}, Void.TYPE);
        } else {
            modelController.setData(event);
        }
    }

    /**
     * Wraps a failed trade request or any other error that reaches the subscriber as status -1
     * with the throwable's message, which may be null.
     */
    public static void deliverError(BookingSessionLoader modelController, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{modelController, t}, null, changeQuickRedirect, true, "37685d7961e92dbc80c85c11d5b69b87", 4611686018427387904L, new Class[]{BookingSessionLoader.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelController, t}, null, changeQuickRedirect, true, "37685d7961e92dbc80c85c11d5b69b87", new Class[]{BookingSessionLoader.class, Throwable.class}, Void.TYPE);
            return;
        }
        SessionEvent ret = new SessionEvent();
        ret.setStatus(-1);
        ret.setMessage(t.getMessage());
        modelController.setData(ret);
    }
}
