/*
 * Loads everything the combined ticket order form needs in one pass: booking requirements, a price
 * and stock calendar, a date-keyed map of holidays for the current and next year, and, for a
 * logged-in user, the saved visitors. getObsList builds one Observable per request from the
 * context, the account and dealId. loadData zips them, sorts each result into a
 * TCPrimaryZipResponseData by its runtime type, and hands the merged object to setData on the main
 * thread. The static helpers are the steps of the holiday chain, reached through the small Func
 * classes of this package.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.buy.ticketcombine.retrofit.BookRequireConverter;
import com.meituan.android.travel.buy.ticketcombine.retrofit.BookRequireErrorFunc;
import com.meituan.android.travel.buy.ticketcombine.retrofit.CalendarConverter;
import com.meituan.android.travel.buy.ticketcombine.retrofit.CalendarErrorFunc;
import com.meituan.android.travel.buy.ticketcombine.retrofit.TicketCombineApi;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.utils.DpackUrlBuilder;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.config.CompatConfig;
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

import rx.Observable;
import rx.functions.FuncN;
import rx.Subscriber;

/**
 * Nothing is loaded on construction. Each loadData call builds fresh requests from the current
 * dealId, city and account state.
 */
public final class TicketCombineModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so a pending load does not keep the context alive. Once it is cleared,
     * loadData issues no requests.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read when the requests are built, so it must be set before loadData. It stays 0 until
     * then.
     */
    public long dealId;
    public RipperModel linkedModel;

    /**
     * Static entry so the anonymous observer in loadData can call setData on the outer model.
     */
    public static void dispatchData(TicketCombineModel model, Object data) {
        model.setData(data);
    }

    /**
     * The block argument is not stored. Only the key goes to BaseModel, and the context is kept
     * only through a weak reference.
     */
    public TicketCombineModel(String key, Context context, RipperBlock block) {
        super(key, null);
        if (PatchProxy.isSupport(new Object[]{key, context, null}, this, changeQuickRedirect, false, "c7dfadb374f06ca2798a4b501beea8fb", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, null}, this, changeQuickRedirect, false, "c7dfadb374f06ca2798a4b501beea8fb", new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.dealId = 0L;
    }

    @Override
    public final void loadData() {
        // As in most methods here, an installed Robust patch replaces the body, and the method
        // returns right after it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a0b54d953715b624fc7bbf2e572a9ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a0b54d953715b624fc7bbf2e572a9ea", new Class[0], Void.TYPE);
            return;
        }
        // A null list means the context is gone; then nothing is requested and setData is not
        // called.
        List<Observable<?>> obsList = getObsList();
        if (obsList != null) {
            // Merges the results of all requests into one response, picking each part by its type
            Observable zipped = rx.Observable.zip(new ObservableIterable(obsList), new FuncN<TCPrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final TCPrimaryZipResponseData call(Object[] results) {
                    if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, false, "b409f4b5796ddd842bac9ab529b7346e", 4611686018427387904L, new Class[]{Object[].class}, TCPrimaryZipResponseData.class)) {
                        return (TCPrimaryZipResponseData) PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, false, "b409f4b5796ddd842bac9ab529b7346e", new Class[]{Object[].class}, TCPrimaryZipResponseData.class);
                    } else if (results == null || results.length == 0) {
                        // The list from getObsList always holds at least the booking and holiday
                        // streams, so this empty case is only a guard.
                        return null;
                    } else {
                        TCPrimaryZipResponseData data = new TCPrimaryZipResponseData();
                        int length = results.length;
                        // Results are matched by runtime type, not by position, so the order of
                        // the list in getObsList does not matter. A null result, such as the
                        // holiday stream after an error, leaves its field unset. If two results
                        // share a type, the later one wins.
                        for (int i = 0; i < length; i++) {
                            Object item = results[i];
                            if (item != null) {
                                if (item instanceof TCBookRequireResponseData) {
                                    data.bookRequireData = (TCBookRequireResponseData) item;
                                } else if (item instanceof TCCalendarPriceStockResponseData) {
                                    data.calendarPriceData = (TCCalendarPriceStockResponseData) item;
                                } else if (item instanceof VisitorResponseData) {
                                    data.visitorData = (VisitorResponseData) item;
                                } else if (item instanceof Map) {
                                    // The holiday stream emits a HashMap. An empty map, when no
                                    // holidays were found, still sets holidays, unlike the null
                                    // produced on error.
                                    data.holidays = (Map) item;
                                }
                            }
                        }
                        return data;
                    }
                }
            });
            (zipped.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())).subscribe(new Subscriber<TCPrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                }

                // Errors that get past the per-request handlers end here, so setData is not
                // called. zip also completes without onNext when any source completes without
                // emitting an item.
                @Override
                public final void onError(Throwable throwable) {
                }

                @Override
                public final void onNext(TCPrimaryZipResponseData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2e5defc73a1422b2cb749e1864f15944", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2e5defc73a1422b2cb749e1864f15944", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
                    } else if (data != null) {
                        // Runs on the Android main thread because of observeOn, while the
                        // subscription is made on the io scheduler. A null merge result is dropped
                        // before it can reach setData.
                        TicketCombineModel.dispatchData(TicketCombineModel.this, data);
                    }
                }
            });
        }
    }

    /**
     * Reads Calendar.YEAR for the instant in DateUtils.chinaTimeZone, so near the turn of a year
     * the result can differ from the year in another time zone. The Long is unboxed, so it must
     * not be null.
     */
    public static Integer getYearOf(Long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{timeMillis}, null, changeQuickRedirect, true, "a1fa07522882b742b1e9d63c3966361d", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{timeMillis}, null, changeQuickRedirect, true, "a1fa07522882b742b1e9d63c3966361d", new Class[]{Long.class}, Integer.class);
        }
        Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
        instance.setTimeInMillis(timeMillis.longValue());
        return Integer.valueOf(instance.get(1));
    }

    // Holidays of the given year and the following one
    public static rx.Observable getHolidaysOfYear(Integer year) {
        if (PatchProxy.isSupport(new Object[]{year}, null, changeQuickRedirect, true, "de7d96cb0d1e9ca5f47f7299f0d56b97", 4611686018427387904L, new Class[]{Integer.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{year}, null, changeQuickRedirect, true, "de7d96cb0d1e9ca5f47f7299f0d56b97", new Class[]{Integer.class}, rx.Observable.class);
        }
        // For a year of 2030, the list passed is [2030, 2031].
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(year, Integer.valueOf(year.intValue() + 1)));
    }

    /**
     * Returns a boxed Boolean because HolidayPresentFunc returns it through Func1's Object result.
     */
    public static Boolean hasHoliday(HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "43fac780edf28d2861f1c4e79a22dc32", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "43fac780edf28d2861f1c4e79a22dc32", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        return Boolean.valueOf(holiday != null);
    }

    public static HashMap putHoliday(HashMap hashMap, HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{hashMap, holiday}, null, changeQuickRedirect, true, "5e3f9141df9dbfe4151f041dcbfd7a23", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{hashMap, holiday}, null, changeQuickRedirect, true, "5e3f9141df9dbfe4151f041dcbfd7a23", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        // The map is changed in place and returned, which is what reduce expects of its
        // accumulator; a later holiday on the same date replaces the earlier one.
        hashMap.put(holiday.date, holiday);
        return hashMap;
    }

    public static HashMap toEmptyHolidayMap(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "f37f9d1240f90c951529bc322e0dec28", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "f37f9d1240f90c951529bc322e0dec28", new Class[]{Throwable.class}, HashMap.class);
        }
        // The Throwable is ignored, and null is returned instead of a map, so a failed holiday
        // load adds nothing to the merged response.
        return null;
    }

    // Builds the requests for booking requirements, price calendar, holidays and, when logged in, visitors
    private List<Observable<?>> getObsList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e913c656570f95f89cc002049d9d881d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e913c656570f95f89cc002049d9d881d", new Class[0], List.class);
        }
        // Null when the context was never set or has been collected. loadData then skips the
        // load.
        Context context = this.contextRef == null ? null : this.contextRef.get();
        if (context == null) {
            return null;
        }
        // Without an account, token stays empty and userId stays null. The booking request goes
        // out with those values, and the visitor request is left out.
        PassportAccount account = PassportManager.getAccount(context);
        String token = "";
        String userId = null;
        if (account != null) {
            token = account.getToken(context);
            userId = account.getUserId(context);
        }
        // Each header map is built for the GET path of its own endpoint. The third map is used
        // only if the visitor request is made.
        Map fetchHeaders = HeaderMapUtils.fetchHeaders("GET", DpackUrlBuilder.buildDpackPath("dpack/api/order/form/query/v2"));
        Map fetchHeaders2 = HeaderMapUtils.fetchHeaders("GET", DpackUrlBuilder.buildDpackPath("dpack/api/order/priceCalendar/v1"));
        Map<String, String> fetchHeaders3 = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2"));
        // cityId and dealId are read at build time, so changes made after this call do not reach
        // requests already built.
        String cityId = CompatConfig.getInstance().getCityId();
        long id = this.dealId;
        Observable bookRequireObservable;
        // When a Robust patch covers the booking call of TicketCombineApi, the patch builds this
        // Observable; otherwise it is built inline below.
        if (PatchProxy.isSupport(new Object[]{fetchHeaders, cityId, userId, new Long(id), token}, null, TicketCombineApi.changeQuickRedirect, true, "f7af6cce0a8a653259e10b64ed6c60f5", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, Long.TYPE, String.class}, Observable.class)) {
            bookRequireObservable = (Observable) PatchProxy.accessDispatch(new Object[]{fetchHeaders, cityId, userId, new Long(id), token}, null, TicketCombineApi.changeQuickRedirect, true, "f7af6cce0a8a653259e10b64ed6c60f5", new Class[]{Map.class, String.class, String.class, Long.TYPE, String.class}, Observable.class);
        } else {
            // The error handler is attached to each request, so a failed booking request still
            // emits an item for zip. The converter is given the same deal id that was requested.
            bookRequireObservable = TicketCombineApi.getService().getOrderBookRequireData(fetchHeaders, cityId, token, id, userId).subscribeOn(rx.schedulers.Schedulers.io()).map(new BookRequireConverter(id)).onErrorReturn(new BookRequireErrorFunc()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
        long calendarDealId = this.dealId;
        Observable calendarObservable;
        if (PatchProxy.isSupport(new Object[]{fetchHeaders2, new Long(calendarDealId)}, null, TicketCombineApi.changeQuickRedirect, true, "489e4925969a4b0b9b8e80744820a93e", 4611686018427387904L, new Class[]{Map.class, Long.TYPE}, Observable.class)) {
            calendarObservable = (Observable) PatchProxy.accessDispatch(new Object[]{fetchHeaders2, new Long(calendarDealId)}, null, TicketCombineApi.changeQuickRedirect, true, "489e4925969a4b0b9b8e80744820a93e", new Class[]{Map.class, Long.TYPE}, Observable.class);
        } else {
            // Built in the same way as the booking request: subscribed on io, converted, given an
            // error handler, and delivered on the main thread.
            calendarObservable = TicketCombineApi.getService().getCalendarPriceStockRequireData(fetchHeaders2, calendarDealId).subscribeOn(rx.schedulers.Schedulers.io()).map(new CalendarConverter()).onErrorReturn(new CalendarErrorFunc()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
        // Collects the holidays of the current and the next year into a map keyed by date
        Observable holidayObservable = rx.Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(YearOfTimestampFunc.getInstance()).flatMap(HolidayCalendarFunc.getInstance()).observeOn(rx.schedulers.Schedulers.computation()).flatMap(ListToObservableFunc.getInstance()).filter(HolidayPresentFunc.getInstance()).reduce(new HashMap(), HolidayMapCollector.getInstance()).onErrorReturn(ErrorToHolidayMapFunc.getInstance());
        // The holiday chain just above reads the current time once, here. It then turns that time
        // into a year, fetches that year and the next, flattens each list, drops nulls and reduces
        // the rest into a HashMap keyed by date. The seed map is new for each getObsList call and
        // zip subscribes once, so maps never mix across loads.
        Observable visitorObservable = null;
        // Visitors are requested only for an account that reports being logged in; otherwise the
        // merged response has no visitorData.
        if (account != null && account.isLogin(context)) {
            visitorObservable = TicketCombineApi.getVisitorData(fetchHeaders3, userId, token, this.dealId);
        }
        // The booking and holiday streams are always added, so the list never has fewer than two
        // entries. The null checks cover only the calendar and visitor streams.
        ArrayList arrayList = new ArrayList();
        arrayList.add(bookRequireObservable);
        if (calendarObservable != null) {
            arrayList.add(calendarObservable);
        }
        arrayList.add(holidayObservable);
        if (visitorObservable != null) {
            arrayList.add(visitorObservable);
        }
        return arrayList;
    }

    /**
     * Adapts the list to the Iterable overload of Observable.zip, keeping the list itself rather
     * than a copy.
     */
    private static final class ObservableIterable implements Iterable<Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Observable<?>> items;

        public ObservableIterable(List<Observable<?>> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "47c1cafce0243b64d74809ddebd7e48c", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "47c1cafce0243b64d74809ddebd7e48c", new Class[]{List.class}, Void.TYPE);
            } else {
                this.items = list;
            }
        }

        @Override // java.lang.Iterable
        public final Iterator<Observable<?>> iterator() {
            // Returns null when built with a null list. loadData only builds it from a
            // non-null one.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebeab770b1817a3333da26dc142ce06c", 4611686018427387904L, new Class[0], Iterator.class) ? (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebeab770b1817a3333da26dc142ce06c", new Class[0], Iterator.class) : this.items == null ? null : this.items.iterator();
        }
    }
}
