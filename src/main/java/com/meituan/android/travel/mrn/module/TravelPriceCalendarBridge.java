/*
 * Drives a native price-and-stock calendar popup for React Native JavaScript and keeps a stack of
 * PriceCalendarWidget instances, of which only the newest is ever read or changed. The expected
 * order is setData, show, a day tap, then destroy. setData pushes a widget and zips the parsed
 * price-stock JSON with a holiday map built on the computation scheduler; resolveSession or
 * rejectSession then applies a session event to the newest widget and answers the Callback with
 * "success" or "fail". show opens the popup and keeps the Promise, a day tap resolves it with the
 * chosen date, and destroy pops the widget. The static helpers turn timestamps, holidays and
 * price-stock records into session events and per-day card models.
 */
package com.meituan.android.travel.mrn.module;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.common.utils.PriceStockConverter;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OldCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.model.CardModel;
import com.sankuai.common.utils.ListUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TravelPriceCalendarBridge extends ReactContextBaseJavaModule {
    /**
     * Patch hook checked first in every method: when PatchProxy reports a patch, accessDispatch
     * runs the patched body instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main-looper handler shared by all instances. setSelectedDate creates it on first use, and
     * nothing here releases it.
     */
    private static Handler handler;
    /**
     * Each setData call appends one widget and destroy removes the newest. Every other method uses
     * getLast, so an older widget stays in the list untouched until the ones after it are popped.
     */
    private LinkedList<PriceCalendarWidget> calendarWidgets;
    /**
     * Promise from the latest successful show call. The day listener settles it, and only destroy
     * sets it back to null.
     */
    private Promise promise;
    private ReactApplicationContext reactContext;
    private OnDayClickListener dayClickListener;
    /**
     * Read by fillDayCard: when true, days with 1 to 9 left show a remaining-stock label;
     * otherwise their count text is empty.
     */
    private boolean hasStockTips;

    /**
     * MRN 模块初始化构造函数
     *
     * @param reactContext ReactContext
     */
    public TravelPriceCalendarBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "00a27d4720df28b9c0c7efcabfc7f0f8", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "00a27d4720df28b9c0c7efcabfc7f0f8", new Class[]{ReactApplicationContext.class}, void.class);
            // When a patch handles the constructor, this return skips the assignments below, so
            // the listener, the context field and the widget stack are left unset.
            return;
        }
        // Tap handler shared by every widget this module creates; with no pending promise a tap is
        // ignored.
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "87e952e7ae5035fa983aa23792c52ecf", 4611686018427387904L, new Class[]{DayCard.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "87e952e7ae5035fa983aa23792c52ecf", new Class[]{DayCard.class}, void.class);
                } else if (TravelPriceCalendarBridge.this.promise != null) {
                    // Every rejection in this listener uses an empty code and message; this one
                    // fires when there is no context or foreground activity.
                    if (TravelPriceCalendarBridge.this.reactContext == null || TravelPriceCalendarBridge.this.reactContext.getCurrentActivity() == null) {
                        TravelPriceCalendarBridge.this.promise.reject("", "");
                        return;
                    }
                    // With an empty stack the tap returns without settling the promise, so the
                    // JavaScript side keeps waiting.
                    if (TravelPriceCalendarBridge.this.calendarWidgets == null || TravelPriceCalendarBridge.this.calendarWidgets.size() == 0) {
                        return;
                    }
                    PriceCalendarWidget priceCalendarWidget = TravelPriceCalendarBridge.this.calendarWidgets.getLast();
                    if (priceCalendarWidget == null) {
                        TravelPriceCalendarBridge.this.promise.reject("", "");
                        return;
                    }
                    if (priceCalendarWidget != null) {
                        // The popup is dismissed before the day card is checked, so a tap on a
                        // card without a date still closes the popup and then rejects.
                        priceCalendarWidget.dismiss();
                    }
                    if (TravelPriceCalendarBridge.this.reactContext == null || dayCard == null || dayCard.getCalendar() == null || dayCard.getCalendar().getTime() == null) {
                        TravelPriceCalendarBridge.this.promise.reject("", "");
                        return;
                    }
                    Date time = dayCard.getCalendar().getTime();
                    WritableMap map = Arguments.createMap();
                    // The result is {selectedDate: text} in DateUtils.ymdFormatter format, the
                    // same formatter setSelectedDate parses with, so JavaScript can pass this
                    // value back unchanged.
                    map.putString("selectedDate", DateUtils.ymdFormatter.format(time));
                    TravelPriceCalendarBridge.this.promise.resolve(map);
                }
            }
        };
        // The listener reads these fields only when a tap happens, so assigning them after it is
        // built is enough.
        this.reactContext = reactContext;
        this.calendarWidgets = new LinkedList<>();
    }

    public String getName() {
        return "TravelPriceCalendarBridge";
    }

    /**
     * Only affects cards built after this call; cards already in a widget's date map are not
     * rebuilt.
     */
    @ReactMethod
    public void setHasStockTips(boolean hasStockTips) {
        this.hasStockTips = hasStockTips;
    }

    @ReactMethod
    public void setData(String priceStockData, Callback callback) {
        if (PatchProxy.isSupport(new Object[]{priceStockData, callback}, this, changeQuickRedirect, false, "594bfd9aa3078b2767cb66e0092dd497", 4611686018427387904L, new Class[]{String.class, Callback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceStockData, callback}, this, changeQuickRedirect, false, "594bfd9aa3078b2767cb66e0092dd497", new Class[]{String.class, Callback.class}, void.class);
        } else if (!TextUtils.isEmpty(priceStockData) && this.reactContext != null && this.reactContext.getCurrentActivity() != null) {
            // On Lollipop and later the widget is built on the calling thread. On older versions
            // the construction goes through UiThreadUtil.runOnUiThread, which posts it when called
            // off the UI thread, so the push can land after this method returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.calendarWidgets.add(new PriceCalendarWidget(this.reactContext.getCurrentActivity(), this.dayClickListener));
            } else {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6158e963f8114b6de51991444864703", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6158e963f8114b6de51991444864703", new Class[0], void.class);
                            return;
                        }
                        TravelPriceCalendarBridge.this.calendarWidgets.add(new PriceCalendarWidget(TravelPriceCalendarBridge.this.reactContext.getCurrentActivity(), TravelPriceCalendarBridge.this.dayClickListener));
                    }
                });
            }
            // The JSON is parsed with the shared Gson into the old response shape, and
            // PriceStockConverter.convert turns it into the first zip source.
            OldCalendarPriceStockResponseData oldCalendarPriceStockResponseData = TravelGsonHelper.getGsonProvider().get().fromJson(priceStockData, OldCalendarPriceStockResponseData.class);
            // zip waits for one item from each source. The second starts from the current server
            // time, moves to the computation scheduler, is flattened, filtered and reduced into a
            // fresh HashMap. Because of onErrorReturn, a failing holiday lookup yields a fallback
            // value instead of failing the zip. PriceStockMergeFunc combines both items, and the
            // result is observed on the main thread before reaching the subscribers, which receive
            // this module and the callback.
            Observable.zip(Observable.just(PriceStockConverter.convert(oldCalendarPriceStockResponseData)),
                    Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(LongMapFunc.getInstance()).flatMap(IntegerMapFunc.getInstance()).observeOn(Schedulers.computation())
                            .flatMap(ListToObservableFunc.getInstance()).filter(HolidayMapFunc.getInstance()).reduce(new HashMap(), HolidayHashMapFunc.getInstance()).onErrorReturn(ThrowableMapFunc.getInstance()),
                    PriceStockMergeFunc.getInstance()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SessionSubscriber.create(this, callback), ErrorSubscriber.create(this, callback));
        }
    }

    @ReactMethod
    public void setSelectedDate(String selectedDate) {
        if (PatchProxy.isSupport(new Object[]{selectedDate}, this, changeQuickRedirect, false, "1b5851cc7b535e3f212fc528552827b6", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{selectedDate}, this, changeQuickRedirect, false, "1b5851cc7b535e3f212fc528552827b6", new Class[]{String.class}, void.class);
            return;
        }
        String str = selectedDate;
        // The handler is bound to the main looper, so the delayed work runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The date is applied 200 ms later to whichever widget is newest at that moment, not at
        // call time; if the stack is empty by then, the date is dropped.
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36a8cab45f295a7e177ece8d12cda088", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36a8cab45f295a7e177ece8d12cda088", new Class[0], void.class);
                } else if (TravelPriceCalendarBridge.this.calendarWidgets == null || TravelPriceCalendarBridge.this.calendarWidgets.size() == 0) {
                } else {
                    PriceCalendarWidget priceCalendarWidget = TravelPriceCalendarBridge.this.calendarWidgets.getLast();
                    if (priceCalendarWidget == null) {
                        return;
                    }
                    Date date = null;
                    try {
                        // A string ymdFormatter cannot parse is logged and leaves date null, and
                        // that null is still passed to setSelectedDate.
                        date = DateUtils.ymdFormatter.parse(str);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    if (priceCalendarWidget != null) {
                        priceCalendarWidget.setSelectedDate(date);
                    }
                }
            }
        }, 200);
    }

    @ReactMethod
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04dc3c990b0702e5e4dc58f1a68aa1e7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04dc3c990b0702e5e4dc58f1a68aa1e7", new Class[0], void.class);
        } else if (this.calendarWidgets != null && this.calendarWidgets.size() != 0) {
            this.calendarWidgets.removeLast();
            this.promise = null;
        }
    }

    /**
     * Returns the year of a millisecond timestamp in DateUtils.chinaTimeZone; Calendar field 1 is
     * Calendar.YEAR. A null ts fails on unboxing.
     */
    public static Integer toYear(Long ts) {
        if (PatchProxy.isSupport(new Object[]{ts}, null, changeQuickRedirect, true, "dab4dbada31ce6ca5b3b2b63ae65afb4", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{ts}, null, changeQuickRedirect, true, "dab4dbada31ce6ca5b3b2b63ae65afb4", new Class[]{Long.class}, Integer.class);
        }
        Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
        instance.setTimeInMillis(ts.longValue());
        return Integer.valueOf(instance.get(1));
    }

    /**
     * 拉取当年和次年的节假日
     */
    public static Observable getHolidayPriceCalendar(Integer year) {
        // A year Y becomes the list [Y, Y+1] for HolidayFetcher.fetchHolidays; a null year fails
        // on unboxing before any fetch.
        return PatchProxy.isSupport(new Object[]{year}, null, changeQuickRedirect, true, "09d71bf0c38ae73bcd920562f22db730", 4611686018427387904L, new Class[]{Integer.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{year}, null, changeQuickRedirect, true, "09d71bf0c38ae73bcd920562f22db730", new Class[]{Integer.class}, Observable.class) : HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{year, Integer.valueOf(year.intValue() + 1)}));
    }

    public static Boolean isValidHoliday(HolidayBean.Holiday holiday) {
        // Keeps only non-null holidays and checks nothing inside them.
        return PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "39e41e169b5016b78199f85baea12f8a", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "39e41e169b5016b78199f85baea12f8a", new Class[]{HolidayBean.Holiday.class}, Boolean.class) : Boolean.valueOf(holiday != null);
    }

    public static HashMap putHoliday(HashMap holidayMap, HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holidayMap, holiday}, null, changeQuickRedirect, true, "4583aa63cd2c37e599c4af653a4789a9", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{holidayMap, holiday}, null, changeQuickRedirect, true, "4583aa63cd2c37e599c4af653a4789a9", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        // Keyed by holiday.date, so a later holiday with the same date replaces the earlier one.
        // The same map instance is returned, which lets it serve as a reduce accumulator.
        holidayMap.put(holiday.date, holiday);
        return holidayMap;
    }

    public static HashMap onHolidayError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "816d3baabb49d1ff2219dc74a3399db7", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "816d3baabb49d1ff2219dc74a3399db7", new Class[]{Throwable.class}, HashMap.class);
        }
        // Swallows the error and yields null in place of a holiday map, so a consumer must accept
        // a null map.
        return null;
    }

    public static SessionEvent toPriceStockSession(TicketCalendarPriceStockResponseData responseData, HashMap holidays) {
        if (PatchProxy.isSupport(new Object[]{responseData, holidays}, null, changeQuickRedirect, true, "e2b2d2b50bbba77b42271bc4d620eae6", 4611686018427387904L, new Class[]{TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class)) {
            return (SessionEvent) PatchProxy.accessDispatch(new Object[]{responseData, holidays}, null, changeQuickRedirect, true, "e2b2d2b50bbba77b42271bc4d620eae6", new Class[]{TicketCalendarPriceStockResponseData.class, HashMap.class}, SessionEvent.class);
        }
        // The status is -1 when there is no response. When isSuccess is false, the server's status
        // and message are copied. Only on success is the status 0, with the price stocks and the
        // given holidays stored as passed, even if null.
        SessionEvent sessionEvent = new SessionEvent();
        if (responseData == null) {
            sessionEvent.setStatus(-1);
        } else if (!responseData.isSuccess()) {
            sessionEvent.setStatus(responseData.status);
            sessionEvent.setMessage(responseData.getMessage());
        } else {
            // responseData.data is read without a check, so a successful response must carry data.
            sessionEvent.priceStocks = responseData.data.priceStocks;
            sessionEvent.holidays = holidays;
            sessionEvent.setStatus(0);
        }
        return sessionEvent;
    }

    public static void resolveSession(TravelPriceCalendarBridge bridge, Callback callback, SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{bridge, callback, sessionEvent}, null, changeQuickRedirect, true, "106fb2c15553ea83ebcbcd7b85a1ecb7", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, Callback.class, SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridge, callback, sessionEvent}, null, changeQuickRedirect, true, "106fb2c15553ea83ebcbcd7b85a1ecb7", new Class[]{TravelPriceCalendarBridge.class, Callback.class, SessionEvent.class}, Void.TYPE);
            return;
        }
        // The callback runs only after applySession has returned, so "success" follows the widget
        // update.
        bridge.applySession(sessionEvent);
        callback.invoke("success");
    }

    public static void rejectSession(TravelPriceCalendarBridge bridge, Callback callback, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{bridge, callback, throwable}, null, changeQuickRedirect, true, "5718694d3f4f62219a13958731c07f43", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, Callback.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridge, callback, throwable}, null, changeQuickRedirect, true, "5718694d3f4f62219a13958731c07f43", new Class[]{TravelPriceCalendarBridge.class, Callback.class, Throwable.class}, Void.TYPE);
            return;
        }
        // A pipeline error becomes a status -1 event with the throwable's message and no price
        // stocks; it goes through applySession like a normal session before the callback gets
        // "fail".
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setStatus(-1);
        sessionEvent.setMessage(throwable.getMessage());
        bridge.applySession(sessionEvent);
        callback.invoke("fail");
    }

    private void applySession(SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "a0df32832935db72c0c3837a053a95dc", 4611686018427387904L, new Class[]{SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionEvent}, this, changeQuickRedirect, false, "a0df32832935db72c0c3837a053a95dc", new Class[]{SessionEvent.class}, Void.TYPE);
        } else if (this.calendarWidgets == null || this.calendarWidgets.size() == 0) {
        } else {
            PriceCalendarWidget priceCalendarWidget = this.calendarWidgets.getLast();
            if (priceCalendarWidget == null) {
                return;
            }
            BookExt bookExt = sessionEvent.bookExt;
            List list = sessionEvent.priceStocks;
            Map map = sessionEvent.holidays;
            DateModel dateModel = new DateModel();
            // bookExt, when present, supplies the title and subtitle; the selection and items are
            // cleared so the model starts with nothing chosen.
            dateModel.setValue(list);
            if (bookExt != null) {
                dateModel.title = bookExt.getDateTitle();
                dateModel.subtitle = bookExt.getDateSubTitle();
            }
            dateModel.selectedDate = null;
            dateModel.items = null;
            // Only a non-empty price-stock list builds day cards and updates the widget; an empty
            // list leaves the widget's current date map in place.
            if (!ListUtils.isEmpty(list)) {
                if (PatchProxy.isSupport(new Object[]{list, map, dateModel}, this, changeQuickRedirect, false, "b9304261054c5f5bcdb3ca9dc414a489", 4611686018427387904L, new Class[]{List.class, Map.class, DateModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list, map, dateModel}, this, changeQuickRedirect, false, "b9304261054c5f5bcdb3ca9dc414a489", new Class[]{List.class, Map.class, DateModel.class}, Void.TYPE);
                } else if (this.reactContext != null && this.reactContext.getCurrentActivity() != null) {
                    // A fresh map is filled by DateCellBuilder.load through DateSessionSubscriber.
                    // The widget receives the map right after subscribe returns, so it holds
                    // whatever cells had been added by then.
                    dateModel.dateStates = new HashMap<>();
                    new DateCellBuilder<>(this.reactContext.getCurrentActivity(), list, map).load().subscribe(DateSessionSubscriber.create(this, dateModel));
                }
                if (priceCalendarWidget != null) {
                    priceCalendarWidget.setDateMap(dateModel.dateStates);
                }
            }
        }
    }

    public static void fillDayCard(TravelPriceCalendarBridge bridge, DateModel dateModel, DateCellBuilder.DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{bridge, dateModel, dateCell}, null, changeQuickRedirect, true, "99b0292de92bc763f7e1807e6604e2f6", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, DateModel.class, DateCellBuilder.DateCell.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridge, dateModel, dateCell}, null, changeQuickRedirect, true, "99b0292de92bc763f7e1807e6604e2f6", new Class[]{TravelPriceCalendarBridge.class, DateModel.class, DateCellBuilder.DateCell.class}, Void.TYPE);
        } else if (bridge.reactContext != null && bridge.reactContext.getCurrentActivity() != null) {
            // dateCell.data must hold a TicketCalendarPriceStockResponseData.PriceStock, or the
            // cast throws.
            TicketCalendarPriceStockResponseData.PriceStock priceStock = (TicketCalendarPriceStockResponseData.PriceStock) dateCell.data;
            String str = TextUtils.isEmpty(priceStock.priceSuffix) ? "" : priceStock.priceSuffix;
            // The price label is the cent amount converted to yuan and formatted, followed by
            // priceSuffix, or by an empty string when the suffix is empty.
            String string = bridge.reactContext.getString(R.string.trip_travel__lion_price_label, new Object[]{PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(priceStock.priceByCent)), str});
            // The day text prefers holidayName, then dayLabel, else null, in which case no day
            // text is set below.
            String str2 = !TextUtils.isEmpty(dateCell.holidayName) ? dateCell.holidayName : !TextUtils.isEmpty(dateCell.dayLabel) ? dateCell.dayLabel : null;
            CardModel cardModel = new CardModel();
            cardModel.setPriceText(string);
            // Stock decides the card state. Stock of 0 or less disables the card and replaces the
            // price with the sold-out text. Stock of 1 to 9 sets a count text: for stock 3 with
            // hasStockTips true, the remain string formatted with 3, and with it false, an empty
            // string. Stock of 10 or more leaves only the price.
            if (priceStock.stock <= 0) {
                cardModel.setEnabled(false);
                cardModel.setPriceText(bridge.reactContext.getString(R.string.trip_travel__lion_sold_out));
            } else if (priceStock.stock < 10) {
                cardModel.setCountText(bridge.hasStockTips ? bridge.reactContext.getString(R.string.trip_travel__lion_remain, new Object[]{Integer.valueOf(priceStock.stock)}) : "");
            }
            if (dateCell.holiday) {
                // Holiday days get the single-character rest marker as their holiday text.
                cardModel.setHolidayText("休");
            }
            if (!TextUtils.isEmpty(str2)) {
                cardModel.setDayText(str2);
            }
            // Cards are keyed by dateCell.date, so a repeated date overwrites the earlier card.
            dateModel.dateStates.put(dateCell.date, cardModel);
        }
    }

    @ReactMethod
    public void show(Promise promise) {
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "4d6a5d46238d2d64f8513c59dc84f967", 4611686018427387904L, new Class[]{Promise.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "4d6a5d46238d2d64f8513c59dc84f967", new Class[]{Promise.class}, void.class);
            return;
        }
        // Without a foreground activity, a window, a decor view or a widget on the stack, nothing
        // is shown and the promise is never settled.
        if (this.reactContext != null && this.reactContext.getCurrentActivity() != null) {
            Activity currentActivity = this.reactContext.getCurrentActivity();
            if (currentActivity != null && currentActivity.getWindow() != null && currentActivity.getWindow().getDecorView() != null) {
                View decorView = currentActivity.getWindow().getDecorView();
                if (this.calendarWidgets != null && this.calendarWidgets.size() != 0) {
                    PriceCalendarWidget priceCalendarWidget = this.calendarWidgets.getLast();
                    if (priceCalendarWidget != null) {
                        // The popup is anchored to the activity's decor view, and only after it is
                        // shown is the promise stored, replacing any earlier one unsettled.
                        priceCalendarWidget.showPopup(decorView);
                        this.promise = promise;
                    }
                }
            }
        }
    }
}
