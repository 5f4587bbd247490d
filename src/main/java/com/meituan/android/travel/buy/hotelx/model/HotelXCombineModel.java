/*
 * Loads the data the hotelx buy flow needs in a single pass and publishes it as one
 * TravelHotelXCombineBean. loadData builds up to four Rx sources from dealId, selectedDay and
 * count: deal info, frequent visitors (requested only when logged in), a price calendar and
 * holidays, each given an onErrorReturn fallback. Observable.zip joins them, the combiner assigns
 * each result to a bean field by its runtime type, and CombineResultAction passes the bean to
 * setData on the Android main thread. The static helpers cover single steps of this kind: a year
 * lookup, a holiday-range fetch, holiday filtering and collection, and fallbacks that yield null
 * unless a patch is installed.
 */
package com.meituan.android.travel.buy.hotelx.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXHolidayBean;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPriceCalendar;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXBuyServiceFactory;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXPriceCalendarHelper;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.buy.ticketcombine.retrofit.TicketCombineApi;
import com.meituan.android.travel.buy.utils.BuyUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class HotelXCombineModel extends RipperModel<TravelHotelXCombineBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * dealId, selectedDay and count are read when loadData runs, so set them before calling it.
     */
    public long dealId;

    /**
     * Sent to the deal-info request as a decimal string and copied into every combined bean as
     * selectedDay.
     */
    public long selectedDay;

    /**
     * Passed unchanged to getDealInfo as an int.
     */
    public int count;

    public String userToken;

    /**
     * Used for every account lookup; when it is null, getToken yields an empty string, getUserId
     * yields null and the login check is false, so no visitor request is made.
     */
    private Context context;

    public String sourceTag;

    /**
     * Lets the zip combiner read selectedDay from its enclosing model at the moment results are
     * combined, not at the moment loadData started.
     */
    public static long getSelectedDay(HotelXCombineModel hotelXCombineModel) {
        return hotelXCombineModel.selectedDay;
    }

    public HotelXCombineModel(Context context, String key, RipperBlock ripperBlock) {
        // The ripperBlock argument is not stored; null goes to the superclass and to the patch
        // hook in its place.
        super(key, null);
        if (PatchProxy.isSupport(new Object[]{context, key, null}, this, changeQuickRedirect, false, "a4fee4297689bc05f2278d5a14b646c6", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, null}, this, changeQuickRedirect, false, "a4fee4297689bc05f2278d5a14b646c6", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Builds request headers for a GET to the visitor-list path, with the full path produced by
     * TravelUrlUtils; loadData uses them only for the visitor request.
     */
    private Map<String, String> getVisitorParams() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "addbdb51a3591ed95df55da31fae0c4c", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "addbdb51a3591ed95df55da31fae0c4c", new Class[0], Map.class) : HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2"));
    }

    /**
     * Returns the logged-in account's token, or an empty string when there is no context or no
     * account; a patch on this method wins first, then a patch on the matching BuyUtils lookup.
     */
    private String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c63aea6a48d6c0122a548b7ab5aece7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c63aea6a48d6c0122a548b7ab5aece7", new Class[0], String.class);
        }
        if (PatchProxy.isSupport(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "3b9e3efce63f76e8dc24cbbd79497d3e", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "3b9e3efce63f76e8dc24cbbd79497d3e", new Class[]{Context.class}, String.class);
        }
        if (this.context != null) {
            PassportAccount account = PassportManager.getAccount(this.context);
            if (account != null) {
                return account.getToken(this.context);
            }
        }
        return "";
    }

    /**
     * Same lookup as getToken, but for the user id, and the fallback here is null rather than an
     * empty string.
     */
    private String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4d75c1491abb083ae26e9f530bfcfa1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4d75c1491abb083ae26e9f530bfcfa1", new Class[0], String.class);
        }
        if (PatchProxy.isSupport(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "113a4f45c95678e74387996f98e479a3", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "113a4f45c95678e74387996f98e479a3", new Class[]{Context.class}, String.class);
        }
        if (this.context != null) {
            PassportAccount account = PassportManager.getAccount(this.context);
            if (account != null) {
                return account.getUserId(this.context);
            }
        }
        return null;
    }

    /**
     * Starts every request at once and later delivers one combined bean through setData; the
     * subscription is not kept, so calling this again starts an independent set of requests, and
     * either set may reach setData first.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1792d60949b1a7f54f01f81a3e3298a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1792d60949b1a7f54f01f81a3e3298a", new Class[0], Void.TYPE);
            return;
        }
        List<Observable<?>> list;
        // A patch can supply the whole list of sources; otherwise the list is built below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "598f7459443a2c7909714907cfbe6eae", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "598f7459443a2c7909714907cfbe6eae", new Class[0], List.class);
        } else {
            String dealIdParam = String.valueOf(dealId);
            String selectedDayParam = String.valueOf(selectedDay);
            // dealId and selectedDay go out as decimal strings, the platform as the literal
            // android and the token from getToken; onErrorReturn swaps a failure for
            // PrimaryFallbackMapper's value, so a failed deal request cannot fail the zip.
            Observable dealInfoObservable = (PatchProxy.isSupport(new Object[]{this.context, dealIdParam, selectedDayParam, new Integer(count)}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "eddf00f691e6c7894fd65c658debf945", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{this.context, dealIdParam, selectedDayParam, new Integer(count)}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "eddf00f691e6c7894fd65c658debf945", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Observable.class) : TravelHotelXBuyServiceFactory.getBuyService().getDealInfo(dealIdParam, selectedDayParam, "android", count, getToken())).onErrorReturn(PrimaryFallbackMapper.getInstance());
            boolean isLogin;
            // Login state comes from a BuyUtils patch if one is installed, otherwise from the
            // passport account; a missing context counts as logged out.
            if (PatchProxy.isSupport(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "2a2fc0d5cbad8bb3e2c4662e3443cd8c", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
                isLogin = (Boolean) PatchProxy.accessDispatch(new Object[]{this.context}, null, BuyUtils.changeQuickRedirect, true, "2a2fc0d5cbad8bb3e2c4662e3443cd8c", new Class[]{Context.class}, Boolean.TYPE);
            } else if (this.context != null) {
                PassportAccount account = PassportManager.getAccount(this.context);
                isLogin = account != null && account.isLogin(this.context);
            } else {
                isLogin = false;
            }
            // 登录后才请求常用游客信息
            Observable visitorObservable = isLogin ? TicketCombineApi.getVisitorData(getVisitorParams(), getUserId(), getToken(), dealId).onErrorReturn(VisitorFallbackMapper.getInstance()) : null;
            // Fetches the price calendar for dealId and replaces any error with the fallback
            // mapper's value.
            Observable priceCalendarObservable = TravelHotelXPriceCalendarHelper.fetchPriceCalendar(dealId).onErrorReturn(PriceCalendarFallbackMapper.getInstance());
            // Starts from the current server time; the value is mapped, flat-mapped, moved to the
            // computation scheduler, flattened into single items, filtered and reduced into one
            // HotelXHolidayBean that starts empty. If no item passes the filter, reduce emits that
            // empty seed, and any error becomes the fallback mapper's value.
            Observable holidayObservable = Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(LongMapper.getInstance()).flatMap(IntegerMapper.getInstance()).observeOn(Schedulers.computation()).flatMap(ListToObservableMapper.getInstance()).filter(HolidayMapper.getInstance()).reduce(new HotelXHolidayBean(), HotelHolidayCombiner.getInstance()).onErrorReturn(HolidayFallbackMapper.getInstance());
            // The order is deal info, visitors when logged in, price calendar, holidays, giving 3
            // or 4 sources; the combiner matches results by type, so this order does not decide
            // which field each result fills.
            list = new ArrayList<>();
            list.add(dealInfoObservable);
            if (visitorObservable != null) {
                list.add(visitorObservable);
            }
            list.add(priceCalendarObservable);
            list.add(holidayObservable);
        }
        // The local branch always assigns a new list, so only a patch-supplied list can be null
        // here.
        if (list != null) {
            // zip emits one combined value for each set made of the n-th item from every source,
            // and stops once any source completes; the whole chain subscribes on the io scheduler
            // and delivers results on the Android main thread.
            Observable.zip(new ObservableListHolder(list), new FuncN<TravelHotelXCombineBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs once per zipped set, receiving one argument per source in list order.
                public final TravelHotelXCombineBean call(Object... objArr) {
                    if (PatchProxy.isSupport(new Object[]{objArr}, this, changeQuickRedirect, false, "737ceda40057493a9137b32fe99bc432", 4611686018427387904L, new Class[]{Object[].class}, TravelHotelXCombineBean.class)) {
                        return (TravelHotelXCombineBean) PatchProxy.accessDispatch(new Object[]{objArr}, this, changeQuickRedirect, false, "737ceda40057493a9137b32fe99bc432", new Class[]{Object[].class}, TravelHotelXCombineBean.class);
                    }
                    // An empty argument array yields null, which then reaches setData unchanged.
                    if (objArr == null || objArr.length == 0) {
                        return null;
                    }
                    TravelHotelXCombineBean travelHotelXCombineBean = new TravelHotelXCombineBean();
                    // selectedDay is read when results are combined, so a change made after
                    // loadData but before the responses arrive appears in the bean.
                    travelHotelXCombineBean.selectedDay = HotelXCombineModel.getSelectedDay(HotelXCombineModel.this);
                    int length = objArr.length;
                    int i = 0;
                    // Each argument is routed by its runtime type; a null fallback value is
                    // skipped and leaves its field null, and a second value of the same type would
                    // overwrite the first.
                    while (i < length) {
                        Object obj = objArr[i];
                        if (obj != null) {
                            if (obj instanceof HotelXPrimaryResponse) {
                                travelHotelXCombineBean.primaryData = (HotelXPrimaryResponse) obj;
                            } else if (obj instanceof VisitorResponseData) {
                                travelHotelXCombineBean.visitorData = (VisitorResponseData) obj;
                            } else if (obj instanceof TravelHotelXPriceCalendar) {
                                travelHotelXCombineBean.priceCalendar = (TravelHotelXPriceCalendar) obj;
                            } else if ((obj instanceof HotelXHolidayBean) && obj != null) {
                                // Only the holiday map is copied from the HotelXHolidayBean, not
                                // the bean itself.
                                travelHotelXCombineBean.stringHolidayHashMap = ((HotelXHolidayBean) obj).holidayHashMap;
                            }
                        }
                        i++;
                    }
                    return travelHotelXCombineBean;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Func1<Throwable, TravelHotelXCombineBean>() {
                // Turns any error that reaches this point into a null bean, so a failure arrives
                // at the model as setData(null).
                public final TravelHotelXCombineBean call(Throwable throwable) {
                    return null;
                }
            }).subscribe(CombineResultAction.create(this), CombineErrorLogger.getInstance());
        }
    }

    /**
     * Exposes the source list to Observable.zip as an Iterable; iterator returns null when the
     * list is null, and loadData never builds a holder with a null list.
     */
    private static final class ObservableListHolder implements Iterable<Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Observable<?>> list;

        public ObservableListHolder(List<Observable<?>> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2861de6085a36fdeb365fdb46cbd42ce", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2861de6085a36fdeb365fdb46cbd42ce", new Class[]{List.class}, Void.TYPE);
            } else {
                this.list = list;
            }
        }

        @Override
        public final Iterator<Observable<?>> iterator() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "104abedd4437da1e4dd97a86958ff8ae", 4611686018427387904L, new Class[0], Iterator.class)) {
                return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "104abedd4437da1e4dd97a86958ff8ae", new Class[0], Iterator.class);
            }
            if (this.list != null) {
                return this.list.iterator();
            }
            return null;
        }
    }

    /**
     * CombineResultAction calls this to pass a combined bean, which may be null, into the model
     * through setData.
     */
    public static void dispatchResult(HotelXCombineModel hotelXCombineModel, TravelHotelXCombineBean travelHotelXCombineBean) {
        if (PatchProxy.isSupport(new Object[]{hotelXCombineModel, travelHotelXCombineBean}, null, changeQuickRedirect, true, "8af324d84cda4370bb4e2a8316bf3444", 4611686018427387904L, new Class[]{HotelXCombineModel.class, TravelHotelXCombineBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelXCombineModel, travelHotelXCombineBean}, null, changeQuickRedirect, true, "8af324d84cda4370bb4e2a8316bf3444", new Class[]{HotelXCombineModel.class, TravelHotelXCombineBean.class}, Void.TYPE);
        } else {
            hotelXCombineModel.setData(travelHotelXCombineBean);
        }
    }

    /**
     * The body holds only the patch hook, so without a patch the throwable is not recorded
     * anywhere.
     */
    public static void logError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "4fd07a86dc386f847c1e4e9f980d99e4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "4fd07a86dc386f847c1e4e9f980d99e4", new Class[]{Throwable.class}, Void.TYPE);
        }
    }

    /**
     * Returns null unless a patch supplies a deal-info fallback; the zip combiner skips a null
     * value, which leaves primaryData null.
     */
    public static HotelXPrimaryResponse fallbackPrimary(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "6f64b2dbca520e6f65e8875a12523c57", 4611686018427387904L, new Class[]{Throwable.class}, HotelXPrimaryResponse.class)) {
            return null;
        }
        return (HotelXPrimaryResponse) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "6f64b2dbca520e6f65e8875a12523c57", new Class[]{Throwable.class}, HotelXPrimaryResponse.class);
    }

    /**
     * Same pattern for visitor data: null unless a patch returns a value.
     */
    public static VisitorResponseData fallbackVisitor(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "dc3f5e22353228fecef4565b0286080f", 4611686018427387904L, new Class[]{Throwable.class}, VisitorResponseData.class)) {
            return null;
        }
        return (VisitorResponseData) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "dc3f5e22353228fecef4565b0286080f", new Class[]{Throwable.class}, VisitorResponseData.class);
    }

    /**
     * Same pattern for the price calendar: null unless a patch returns a value, which leaves
     * priceCalendar unset in the combined bean.
     */
    public static TravelHotelXPriceCalendar fallbackPriceCalendar(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "26a9c5d2be83fc23032ec34ef9460f85", 4611686018427387904L, new Class[]{Throwable.class}, TravelHotelXPriceCalendar.class)) {
            return null;
        }
        return (TravelHotelXPriceCalendar) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "26a9c5d2be83fc23032ec34ef9460f85", new Class[]{Throwable.class}, TravelHotelXPriceCalendar.class);
    }

    /**
     * For year N, asks HolidayFetcher for the list [N, N+1] together with the constant 3; a null
     * argument throws NullPointerException at intValue.
     */
    public static Observable getHolidayCalendarRange(Integer num) {
        if (!PatchProxy.isSupport(new Object[]{num}, null, changeQuickRedirect, true, "f7b093d1fed9dce01ec57091d144a3a8", 4611686018427387904L, new Class[]{Integer.class}, Observable.class)) {
            return HolidayFetcher.fetchHolidays(3, Arrays.asList(num, Integer.valueOf(num.intValue() + 1)));
        }
        return (Observable) PatchProxy.accessDispatch(new Object[]{num}, null, changeQuickRedirect, true, "f7b093d1fed9dce01ec57091d144a3a8", new Class[]{Integer.class}, Observable.class);
    }

    /**
     * Calendar field 1 is YEAR, so this returns the calendar year of the given instant in
     * DateUtils.chinaTimeZone; a null argument throws NullPointerException at longValue.
     */
    public static Integer getYear(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "064a77c8b10bb07bcd369ad0e8cd5432", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "064a77c8b10bb07bcd369ad0e8cd5432", new Class[]{Long.class}, Integer.class);
        }
        Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
        instance.setTimeInMillis(l.longValue());
        return Integer.valueOf(instance.get(1));
    }

    /**
     * Keeps any non-null holiday; a null holiday yields false.
     */
    public static Boolean isValidHoliday(HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "b23d38056f90b7c0020abd87e7e6e8f4", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "b23d38056f90b7c0020abd87e7e6e8f4", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        return Boolean.valueOf(holiday != null);
    }

    /**
     * Puts the holiday into the accumulator's map keyed by its date and returns the same
     * accumulator, so a later holiday with an equal date replaces an earlier one; a null holiday
     * throws NullPointerException.
     */
    public static HotelXHolidayBean putHoliday(HotelXHolidayBean hotelXHolidayBean, HolidayBean.Holiday holiday) {
        if (!PatchProxy.isSupport(new Object[]{hotelXHolidayBean, holiday}, null, changeQuickRedirect, true, "f5d2b050fb5c52187e03a7ac65d5dc28", 4611686018427387904L, new Class[]{HotelXHolidayBean.class, HolidayBean.Holiday.class}, HotelXHolidayBean.class)) {
            hotelXHolidayBean.holidayHashMap.put(holiday.date, holiday);
            return hotelXHolidayBean;
        }
        return (HotelXHolidayBean) PatchProxy.accessDispatch(new Object[]{hotelXHolidayBean, holiday}, null, changeQuickRedirect, true, "f5d2b050fb5c52187e03a7ac65d5dc28", new Class[]{HotelXHolidayBean.class, HolidayBean.Holiday.class}, HotelXHolidayBean.class);
    }

    /**
     * Null unless patched; a null result leaves stringHolidayHashMap unset in the combined bean.
     */
    public static HotelXHolidayBean fallbackHoliday(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "204bbce748db04c1a4c91f0d0abe991f", 4611686018427387904L, new Class[]{Throwable.class}, HotelXHolidayBean.class)) {
            return null;
        }
        return (HotelXHolidayBean) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "204bbce748db04c1a4c91f0d0abe991f", new Class[]{Throwable.class}, HotelXHolidayBean.class);
    }
}
