/*
 * Gathers the data for a booking form and stores it as the model's data once every part has
 * arrived. loadBookData builds a list of RxJava sources, zips them into one PrimaryZipResponseData
 * and hands the result to setData on the Android main thread. The holiday source runs through the
 * static helpers below, each wrapped in a singleton function object from this package. productId,
 * skuId, startDate and endDate are read when loadBookData runs, so callers set them before calling
 * it.
 */
package com.meituan.android.travel.buy.book.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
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

public final class BookModel extends BaseModel {

    /**
     * Each PatchProxy.isSupport call in this class checks this field; when it reports a
     * replacement, the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the model does not keep the Context alive; once the Context is collected,
     * loadBookData requests nothing.
     */
    private WeakReference<Context> contextRef;

    /**
     * Sent only with the visitor request, and null until a caller assigns them.
     */
    public String startDate;
    public String endDate;
    /**
     * Sent with the form request (both ids), the calendar request (productId only) and the visitor
     * request (productId only); both are 0 until set.
     */
    public long productId;
    public long skuId;

    /**
     * Passes null as the second base-class argument and starts with no dates and zero ids, so the
     * public fields need to be filled before loadBookData for the requests to carry real values.
     */
    public BookModel(final String tag, final Context context, final RipperBlock ripperBlock) {
        super(tag, null);
        if (PatchProxy.isSupport(new Object[]{tag, context, null}, this, changeQuickRedirect, false, "8c48c0ffc87b6b56af7e75dcd168c79f", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, null}, this, changeQuickRedirect, false, "8c48c0ffc87b6b56af7e75dcd168c79f", new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.contextRef = new WeakReference<>(context);
            this.startDate = null;
            this.endDate = null;
            this.productId = 0L;
            this.skuId = 0L;
        }
    }

    /**
     * Combines the booking form, the price calendar, the holidays and, for a logged-in user,
     * the visitors into one {@link PrimaryZipResponseData}.
     */
    public final void loadBookData() {
        // A redirected call replaces the whole method and returns at once.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46bf89ebf0d9e6e5e60580414da96e98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46bf89ebf0d9e6e5e60580414da96e98", new Class[0], Void.TYPE);
            return;
        }
        String userId;
        String token;
        List<rx.Observable<?>> observables;
        // A second redirect point can supply the source list. Otherwise the list is built below,
        // and it stays null when there is no Context, in which case nothing is subscribed and
        // setData is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82e23eb8051554e38908411bfb9c0d27", 4611686018427387904L, new Class[0], List.class)) {
            observables = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82e23eb8051554e38908411bfb9c0d27", new Class[0], List.class);
        } else if (this.contextRef == null) {
            observables = null;
        } else {
            Context context = this.contextRef.get();
            observables = null;
            if (context != null) {
                // Without an account, the form, calendar and holiday requests are still made, with
                // a null token; the empty user id is never sent because the visitor request is
                // then skipped.
                PassportAccount account = PassportManager.getAccount(context);
                if (account != null) {
                    userId = account.getUserId(context);
                    token = account.getToken(context);
                } else {
                    userId = "";
                    token = null;
                }
                observables = new ArrayList<>();
                String utmCampaign = CompatConfig.getInstance().getUtmCampaign();
                observables.add(TravelTicketRetrofit.getBookForm2(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/order/book/form/v1")), token, utmCampaign, this.productId, this.skuId));
                rx.Observable<TicketCalendarPriceStockResponseData> calendarPriceObservable = TravelTicketRetrofit.getCalendarPriceStockForDay(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/api/price_stock/query/v6")), token, this.productId, 0L);
                // The server time becomes its year, the fetcher is queried for that year and the
                // next, and each emitted list is flattened on the computation scheduler. Nulls are
                // dropped and every holiday goes into one HashMap keyed by date, which is new on
                // each call. reduce emits that map once, even when it is empty, and any error is
                // replaced by emptyHolidayMap's result.
                rx.Observable holidayObservable = rx.Observable.just(ServerTime.currentTimeMillis()).map(YearOfMillisFunction.getInstance()).flatMap(MonthHolidayQueryFunction.getInstance()).observeOn(rx.schedulers.Schedulers.computation()).flatMap(ListToObservableFunction.getInstance()).filter(HolidayValidFunction.getInstance()).reduce(new HashMap<String, HolidayBean.Holiday>(), HolidayMapCollector.getInstance()).onErrorReturn(ErrorToEmptyMapFunction.getInstance());
                observables.add(calendarPriceObservable);
                observables.add(holidayObservable);
                // Visitor data is requested only for a logged-in account, so the zip has three
                // sources or four.
                if (account != null && account.isLogin(context)) {
                    observables.add(TravelTicketRetrofit.getVisitorDataById(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2")), userId, token, this.startDate, this.endDate, this.productId));
                }
            }
        }
        if (observables != null) {
            // zip takes one item from each source. If any source errors, the pipeline ends in the
            // empty onError and no data is set; if one completes without an item, onNext never
            // runs.
            rx.Observable.zip(new ListIterable(observables), new rx.functions.FuncN<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final PrimaryZipResponseData call(Object... objArr) {
                    if (PatchProxy.isSupport(new Object[]{objArr}, this, changeQuickRedirect, false, "5565532ec5d0f99cac7860526a1f7bec", 4611686018427387904L, new Class[]{Object[].class}, PrimaryZipResponseData.class)) {
                        return (PrimaryZipResponseData) PatchProxy.accessDispatch(new Object[]{objArr}, this, changeQuickRedirect, false, "5565532ec5d0f99cac7860526a1f7bec", new Class[]{Object[].class}, PrimaryZipResponseData.class);
                    }
                    // With three or four sources, the array always has that many entries, so this
                    // guard is not reached on the path above.
                    if (objArr == null || objArr.length == 0) {
                        return null;
                    }
                    PrimaryZipResponseData primaryZipResponseData = new PrimaryZipResponseData();
                    // Each result lands in its field by type, so list order does not matter. A
                    // value matching no type, such as the null that replaces a failed holiday
                    // stream, leaves that field unset.
                    for (Object obj : objArr) {
                        if (obj instanceof BookRequireResponseData) {
                            primaryZipResponseData.bookRequireData = (BookRequireResponseData) obj;
                        } else if (obj instanceof TicketCalendarPriceStockResponseData) {
                            primaryZipResponseData.calendarPriceData = (TicketCalendarPriceStockResponseData) obj;
                        } else if (obj instanceof Map) {
                            primaryZipResponseData.holidays = (Map) obj;
                        } else if (obj instanceof VisitorResponseData) {
                            primaryZipResponseData.visitorData = (VisitorResponseData) obj;
                        }
                    }
                    return primaryZipResponseData;
                }
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<PrimaryZipResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                }

                // Completion and errors are ignored, so a failed load leaves the model's data
                // unchanged.
                @Override
                public final void onError(Throwable e) {
                }

                // Delivered on the main thread because of observeOn above, so setData runs there,
                // while subscription happens on the io scheduler.
                @Override
                public final void onNext(PrimaryZipResponseData obj) {
                    PrimaryZipResponseData primaryZipResponseData = obj;
                    if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "a673680385046a945c5ea70a8daebe1c", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "a673680385046a945c5ea70a8daebe1c", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                    } else {
                        BookModel.this.setData(primaryZipResponseData);
                    }
                }
            });
        }
    }

    /**
     * Reads field 1 (Calendar.YEAR) of the instant in DateUtils.chinaTimeZone rather than the
     * device zone, so near a year's end it can differ from the device's local year. A null
     * argument throws on unboxing.
     */
    public static Integer yearOf(Long millisOfDay) {
        if (PatchProxy.isSupport(new Object[]{millisOfDay}, null, changeQuickRedirect, true, "9a604877cbe4df21f8dfd5405692628d", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{millisOfDay}, null, changeQuickRedirect, true, "9a604877cbe4df21f8dfd5405692628d", new Class[]{Long.class}, Integer.class);
        }
        Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
        calendar.setTimeInMillis(millisOfDay.longValue());
        return Integer.valueOf(calendar.get(1));
    }

    /**
     * For a year Y, it passes the list [Y, Y+1] to HolidayFetcher and returns that fetch as the
     * source the flatMap subscribes to. A null year throws when 1 is added.
     */
    public static rx.Observable monthHolidayQuery(Integer startYear) {
        if (PatchProxy.isSupport(new Object[]{startYear}, null, changeQuickRedirect, true, "390554b4f9557d134edd61e14867a696", 4611686018427387904L, new Class[]{Integer.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{startYear}, null, changeQuickRedirect, true, "390554b4f9557d134edd61e14867a696", new Class[]{Integer.class}, rx.Observable.class);
        }
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{startYear, Integer.valueOf(startYear.intValue() + 1)}));
    }

    /**
     * Filter predicate that is true for any non-null holiday, so only null entries are removed
     * before putHoliday dereferences them.
     */
    public static Boolean isHoliday(HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "0a888dbb808ece895195a1f433e02279", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "0a888dbb808ece895195a1f433e02279", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        return Boolean.valueOf(holiday != null);
    }

    /**
     * Reduce accumulator that adds the holiday under its date and returns the same map. A later
     * holiday with an equal date replaces the earlier one.
     */
    public static HashMap putHoliday(HashMap holidayMap, HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holidayMap, holiday}, null, changeQuickRedirect, true, "921a84867bae74d14b9f646e3b2208d5", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{holidayMap, holiday}, null, changeQuickRedirect, true, "921a84867bae74d14b9f646e3b2208d5", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        }
        holidayMap.put(holiday.date, holiday);
        return holidayMap;
    }

    /**
     * onErrorReturn hands it the error that ended the holiday stream. It ignores that error and
     * returns null, so holidays stays unset while the other results still arrive.
     */
    public static HashMap emptyHolidayMap(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "003e8120895648bcbe401320ffe4129a", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "003e8120895648bcbe401320ffe4129a", new Class[]{Throwable.class}, HashMap.class);
        }
        return null;
    }

    /**
     * Adapts the source list to the Iterable that zip accepts, holding the given list itself
     * rather than a copy.
     */
    private static final class ListIterable implements Iterable<rx.Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<rx.Observable<?>> items;

        public ListIterable(List<rx.Observable<?>> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2a659ee73258f683cec1d268573259a7", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2a659ee73258f683cec1d268573259a7", new Class[]{List.class}, Void.TYPE);
            } else {
                this.items = list;
            }
        }

        @Override
        public final Iterator<rx.Observable<?>> iterator() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2db6093ee2f09479bb82b3b5426f1de2", 4611686018427387904L, new Class[0], Iterator.class)) {
                return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2db6093ee2f09479bb82b3b5426f1de2", new Class[0], Iterator.class);
            }
            // Hands out the list's own iterator, or null when no list was given.
            return this.items == null ? null : this.items.iterator();
        }
    }
}
