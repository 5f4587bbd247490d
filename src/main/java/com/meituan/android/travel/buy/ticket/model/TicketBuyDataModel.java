/*
 * Gathers everything the ticket buy page needs, from the network and from local cache, in one pass
 * and hands the merged result to setData. loadData reads the public fields and the login state to
 * build a list of request Observables and zips them. A FuncN then sorts each response into
 * PrimaryZipResponseData by its runtime type. The subscriber reconciles the calendar fields with
 * calendarCache before publishing. The static helpers at the end back the small Func classes of
 * the holiday chain: year from time, fetch, null filter and map fold. Callers set the public
 * fields before calling loadData, since each request reads them when it is built.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.android.travel.buy.common.utils.BuyUserCacheHelper;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.ticket.activity.helper.CalendarCacheData;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.config.ConfigCompat;
import com.meituan.hotel.android.compat.config.HotelCompatConfig;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Model behind the ticket buy page. loadData sends several requests together and publishes one
 * merged PrimaryZipResponseData. firstLoad, refreshPending and calendarCache decide whether the
 * price-stock and holiday requests are sent, and whether their results are read from or written to
 * calendarCache.
 */
public final class TicketBuyDataModel extends BaseModel {
    /**
     * Every PatchProxy.isSupport call in this class checks this hook; when a method is dispatched
     * through it, that method's own body below does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the model does not keep the Context alive. Once it is cleared, loadData
     * sends nothing and publishes nothing.
     */
    private WeakReference<Context> contextRef;
    /**
     * Sent with every request built in loadData; the constructor starts it at 0.
     */
    public long cityId;
    /**
     * quantity, productId, skuId and saleDate are read only by the order-level request, which is
     * sent only when needLevelInfo is true.
     */
    public int quantity;
    public String productId;
    public String skuId;
    public String saleDate;
    /**
     * Passed to the price-stock request as the day to query.
     */
    public long calendarTime;
    /**
     * When it already holds data on the first load, the price-stock and holiday requests are
     * skipped and the cached values fill the response. May be null, in which case nothing is read
     * from or written to a cache.
     */
    public CalendarCacheData.CacheHolder calendarCache;
    /**
     * Passed to the book-require and visitor requests next to the account token; it is null after
     * construction.
     */
    public String userToken;
    /**
     * Chooses the v5 book-require request over v4; both take the same arguments.
     */
    public boolean useNewBookRequire;
    public String deviceId;
    public boolean needLevelInfo;
    public boolean needCouponInfo;
    /**
     * True from construction. With an absent or empty cache it makes loadData request the calendar
     * data.
     */
    public boolean firstLoad;
    /**
     * Forces the calendar requests on the next loadData whatever the cache holds. onNext clears it
     * and, on a successful price-stock answer, writes the fresh data into calendarCache.
     */
    public boolean refreshPending;

    /**
     * Sets defaults so that the first loadData treats the calendar as not yet loaded and asks for
     * neither level nor coupon data.
     */
    public TicketBuyDataModel(String str, Context context, RipperBlock blockContainer) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{str, context, null}, this, changeQuickRedirect, false, "b47de10b36a1446f36b78aae447625ab", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, null}, this, changeQuickRedirect, false, "b47de10b36a1446f36b78aae447625ab", new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.firstLoad = true;
        this.refreshPending = false;
        this.needLevelInfo = false;
        this.needCouponInfo = false;
        this.contextRef = new WeakReference<>(context);
        this.userToken = null;
        this.deviceId = null;
        this.cityId = 0L;
    }

    /**
     * Lets rx.Observable.zip take the request list as an Iterable. zip keeps the sources in list
     * order, so the response array in the FuncN follows that order.
     */
    private static final class ObservableIterable implements Iterable<rx.Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<rx.Observable<?>> observables;

        public ObservableIterable(List<rx.Observable<?>> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "e21b8972926b87eaf23030f10cad89bd", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "e21b8972926b87eaf23030f10cad89bd", new Class[]{List.class}, Void.TYPE);
            } else {
                this.observables = list;
            }
        }

        @Override
        public final Iterator<rx.Observable<?>> iterator() {
            // A null list yields a null iterator here rather than an exception.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d528cd79eece110de3e1be19f588dd3b", 4611686018427387904L, new Class[0], Iterator.class) ? (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d528cd79eece110de3e1be19f588dd3b", new Class[0], Iterator.class) : this.observables == null ? null : this.observables.iterator();
        }
    }

    /**
     * Returns right away; the merged result arrives later through setData on the main thread.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4464e3c7e98e298db7b8530eba229aa6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4464e3c7e98e298db7b8530eba229aa6", new Class[0], Void.TYPE);
            return;
        }
        List<rx.Observable<?>> arrayList = null;
        // A second PatchProxy check can supply the whole request list, which skips the block that
        // builds it from the fields and the Context.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7762576c8de1a8d5ded918a8c965c28a", 4611686018427387904L, new Class[0], List.class)) {
            arrayList = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7762576c8de1a8d5ded918a8c965c28a", new Class[0], List.class);
        } else if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                PassportAccount account = PassportManager.getAccount(context);
                String token;
                String userId;
                // With no account, token stays null and userId is never read, because the visitor
                // request needs a logged-in account.
                if (account != null) {
                    userId = account.getUserId(context);
                    token = account.getToken(context);
                } else {
                    token = null;
                    userId = "";
                }
                // Requests are appended in a fixed order: book require first, then price stock and
                // holidays, then level, visitor, package and user cache, each only when its
                // condition holds.
                arrayList = new ArrayList<>();
                String configValue = HotelCompatConfig.getInstance().getConfigValue();
                // Every request header is built for GET together with its own path.
                String httpMethod = "GET";
                // Book require is always added, so a list built here is never empty.
                if (this.useNewBookRequire) {
                    arrayList.add(TravelTicketRetrofit.getOrderBookRequireNew(HeaderMapUtils.fetchHeaders(httpMethod, TravelUrlUtils.toLvyouPath("trade/ticket/api/book_require/query/v5")), token, this.userToken, this.deviceId, configValue, this.cityId));
                } else {
                    arrayList.add(TravelTicketRetrofit.getOrderBookRequire(HeaderMapUtils.fetchHeaders(httpMethod, TravelUrlUtils.toLvyouPath("trade/ticket/api/book_require/query/v4")), token, this.userToken, this.deviceId, configValue, this.cityId));
                }
                // Calendar data is requested when refreshPending is set, or on the first load when
                // there is no cache holder or the holder is empty. For example, with firstLoad
                // true, a filled calendarCache and refreshPending false, neither request is sent
                // and onNext copies the cached data in. With firstLoad and refreshPending both
                // false, neither request is sent and the response carries no calendar data.
                if ((this.firstLoad && (this.calendarCache == null || this.calendarCache.getCache() == null)) || this.refreshPending) {
                    rx.Observable<TicketCalendarPriceStockResponseData> priceStock = TravelTicketRetrofit.getCalendarPriceStockForDay(HeaderMapUtils.fetchHeaders(httpMethod, TravelUrlUtils.toLvyouPath("trade/ticket/api/price_stock/query/v6")), token, this.cityId, this.calendarTime);
                    // Holidays of the current and the next year, collected into a map keyed by date
                    rx.Observable holidays = rx.Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(TimestampToYearFunc.getInstance()).flatMap(YearToHolidaysFunc.getInstance()).observeOn(rx.schedulers.Schedulers.computation()).flatMap(ListToObservableFunc.getInstance()).filter(HolidayValidFunc.getInstance()).reduce(new HashMap(), HolidayMapCollectFunc.getInstance()).onErrorReturn(ErrorConverterB.getInstance());
                    // reduce emits only after the holiday fetch completes, so the zip waits for
                    // the whole fetch. The seed HashMap is new on each call, and onErrorReturn
                    // turns a holiday failure into ErrorConverterB's value rather than an error.
                    // Price stock and holidays are always added together.
                    arrayList.add(priceStock);
                    arrayList.add(holidays);
                }
                // Its onErrorReturn replaces a failure with the value from ErrorConverterA, so a
                // level failure does not end the zip in onError.
                if (this.needLevelInfo) {
                    String lvyouPath2 = TravelUrlUtils.toLvyouPath("trade/ticket/pre_order/level/get/v4");
                    arrayList.add(TravelTicketRetrofit.getOrderLevel(HeaderMapUtils.fetchHeaders(httpMethod, lvyouPath2), this.cityId, this.productId, this.skuId, this.saleDate, this.quantity).onErrorReturn(ErrorConverterA.getInstance()));
                }
                // account is checked first, so isLogin is never called on null.
                if (account != null && account.isLogin(context)) {
                    arrayList.add(TravelTicketRetrofit.getVisitorDataById(HeaderMapUtils.fetchHeaders(httpMethod, TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2")), userId, token, this.userToken, this.deviceId, this.cityId));
                }
                // The package request is sent only when a locator exists, since it sends the
                // locator's city id next to cityId.
                GeoLocator locator = GeoLocatorFactory.getLocator(context);
                if (locator != null) {
                    String lvyouPath3 = TravelUrlUtils.toLvyouPath("trade/ticket/api/package/query");
                    arrayList.add(TravelTicketRetrofit.getPackageProductList(HeaderMapUtils.fetchHeaders(httpMethod, lvyouPath3), this.cityId, ConfigCompat.getInstance().getUuid(), locator.getCityId()));
                }
                // Adds the locally cached user data as one more zipped source.
                if (this.needCouponInfo) {
                    arrayList.add(BuyUserCacheHelper.loadUserCache(context, this.cityId));
                }
            }
        }
        // zip emits once every source has emitted. An error from any source that has no
        // onErrorReturn ends the zip in onError instead.
        if (arrayList != null) {
            // Sorts every response of the zipped requests into one PrimaryZipResponseData by its type
            rx.Observable zipped = rx.Observable.zip(new ObservableIterable(arrayList), new rx.functions.FuncN<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Matches responses by runtime type, not by position, so list order matters only
                // when two responses share a type, and then the later one wins. Any Map lands in
                // holidays, and a null or unmatched entry leaves its field unset. For example, a
                // list of book require, visitor and package fills those three fields and leaves
                // calendarPriceData and holidays null.
                @Override
                public final PrimaryZipResponseData call(Object[] objArr) {
                    if (PatchProxy.isSupport(new Object[]{objArr}, this, changeQuickRedirect, false, "0f7e7c202a181db12ea68489af7fb314", 4611686018427387904L, new Class[]{Object[].class}, PrimaryZipResponseData.class)) {
                        return (PrimaryZipResponseData) PatchProxy.accessDispatch(new Object[]{objArr}, this, changeQuickRedirect, false, "0f7e7c202a181db12ea68489af7fb314", new Class[]{Object[].class}, PrimaryZipResponseData.class);
                    } else if (objArr == null || objArr.length == 0) {
                        return null;
                    } else {
                        PrimaryZipResponseData primaryZipResponseData = new PrimaryZipResponseData();
                        for (Object response : objArr) {
                            if (response instanceof BookRequireResponseData) {
                                primaryZipResponseData.bookRequireData = (BookRequireResponseData) response;
                            } else if (response instanceof TicketCalendarPriceStockResponseData) {
                                primaryZipResponseData.calendarPriceData = (TicketCalendarPriceStockResponseData) response;
                            } else if (response instanceof Map) {
                                primaryZipResponseData.holidays = (Map) response;
                            } else if (response instanceof VisitorResponseData) {
                                primaryZipResponseData.visitorData = (VisitorResponseData) response;
                            } else if (response instanceof OrderLevelResponseData) {
                                primaryZipResponseData.orderLevelData = (OrderLevelResponseData) response;
                            } else if (response instanceof PackageProductResponseData) {
                                primaryZipResponseData.packageProductData = (PackageProductResponseData) response;
                            } else if (response instanceof BuyUserCacheData) {
                                primaryZipResponseData.cacheData = (BuyUserCacheData) response;
                            }
                        }
                        return primaryZipResponseData;
                    }
                }
            });
            // The zip is subscribed on the io scheduler and observed on the Android main thread.
            // onNext therefore runs on the main thread and reads refreshPending, firstLoad and
            // calendarCache as they are at answer time, not at request time.
            rx.Subscriber subscriber = new rx.Subscriber<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                }

                // Errors are dropped. setData is not called, so the model keeps its earlier data,
                // and refreshPending stays set for the next load.
                @Override
                public final void onError(Throwable th) {
                }

                @Override
                public final void onNext(PrimaryZipResponseData primaryZipResponseData) {
                    if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "4bf7bfb5d1d99dc209385a27ade57c9a", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "4bf7bfb5d1d99dc209385a27ade57c9a", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                        return;
                    }
                    // A refresh writes to the cache only when the price-stock answer is present
                    // and successful, and the holidays map is stored with it even when null.
                    // refreshPending is cleared in both cases, so the next load no longer forces
                    // the calendar requests.
                    if (TicketBuyDataModel.this.refreshPending) {
                        if (!(primaryZipResponseData.calendarPriceData == null || !primaryZipResponseData.calendarPriceData.isSuccess() || TicketBuyDataModel.this.calendarCache == null)) {
                            CalendarCacheData calendarCacheData = new CalendarCacheData();
                            calendarCacheData.priceStockData = primaryZipResponseData.calendarPriceData;
                            calendarCacheData.holidays = primaryZipResponseData.holidays;
                            TicketBuyDataModel.this.calendarCache.setCache(calendarCacheData);
                        }
                        TicketBuyDataModel.this.refreshPending = false;
                    } else if (TicketBuyDataModel.this.firstLoad && TicketBuyDataModel.this.calendarCache != null) {
                        CalendarCacheData cache = TicketBuyDataModel.this.calendarCache.getCache();
                        if (cache != null) {
                            primaryZipResponseData.calendarPriceData = cache.priceStockData;
                            primaryZipResponseData.holidays = cache.holidays;
                        } else if (!(primaryZipResponseData.calendarPriceData == null || !primaryZipResponseData.calendarPriceData.isSuccess())) {
                            CalendarCacheData calendarCacheData2 = new CalendarCacheData();
                            calendarCacheData2.priceStockData = primaryZipResponseData.calendarPriceData;
                            calendarCacheData2.holidays = primaryZipResponseData.holidays;
                            TicketBuyDataModel.this.calendarCache.setCache(calendarCacheData2);
                        }
                    }
                    // Runs in every branch, including when nothing was cached and the calendar
                    // answer failed.
                    TicketBuyDataModel.this.setData(primaryZipResponseData);
                }
            };
            (zipped.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())).subscribe(subscriber);
        }
    }

    /**
     * Calendar field 1 is YEAR, read in DateUtils.chinaTimeZone, so the year turns over at
     * midnight in that zone rather than in the device's zone. A null Long throws
     * NullPointerException on unboxing.
     */
    public static Integer toYear(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "6018144670492be744779dd731e0c398", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "6018144670492be744779dd731e0c398", new Class[]{Long.class}, Integer.class);
        }
        Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
        instance.setTimeInMillis(l.longValue());
        return Integer.valueOf(instance.get(1));
    }

    public static rx.Observable getHolidaysForYear(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, "e77101b4b1b748860fca1f73d9b808d5", 4611686018427387904L, new Class[]{Integer.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, "e77101b4b1b748860fca1f73d9b808d5", new Class[]{Integer.class}, rx.Observable.class);
        }
        // For a year Y this asks HolidayFetcher for Y and Y+1.
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{num, Integer.valueOf(num.intValue() + 1)}));
    }

    public static Boolean isValidHoliday(HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "d9002aa080446ee92c800358b9817894", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "d9002aa080446ee92c800358b9817894", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        // Serves as the filter of the holiday chain: a null item yields false and is dropped
        // before putHoliday.
        return Boolean.valueOf(holiday != null);
    }

    public static HashMap putHoliday(HashMap hashMap, HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{hashMap, holiday}, null, changeQuickRedirect, true, "cee94c834b205d7652d73a93105688c5", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{hashMap, holiday}, null, changeQuickRedirect, true, "cee94c834b205d7652d73a93105688c5", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        // Changes and returns the accumulator itself. A later holiday with the same date replaces
        // the earlier one, and a null date is accepted as a HashMap key.
        hashMap.put(holiday.date, holiday);
        return hashMap;
    }

    public static HashMap holidayErrorFallback(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "aca26ef1679a571480976fc31da6f228", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "aca26ef1679a571480976fc31da6f228", new Class[]{Throwable.class}, HashMap.class);
        }
        // Returns null whatever the throwable, and the error is discarded.
        return null;
    }

    public static OrderLevelResponseData orderLevelErrorFallback(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "de6aee4ca95a1027626102f6c0cdbb2a", 4611686018427387904L, new Class[]{Throwable.class}, OrderLevelResponseData.class)) {
            return (OrderLevelResponseData) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "de6aee4ca95a1027626102f6c0cdbb2a", new Class[]{Throwable.class}, OrderLevelResponseData.class);
        }
        // Returns null for any throwable, so nothing about the error is kept.
        return null;
    }
}
