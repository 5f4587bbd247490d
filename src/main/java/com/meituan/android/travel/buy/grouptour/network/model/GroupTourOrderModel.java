/*
 * Loads the data the group-tour order page needs in one round and publishes it as an OrderResult2
 * through setData. setOrderParams must be called before loadData, because loadData does nothing
 * while the tour id is 0 or the context has been collected. loadData builds three streams (base
 * info, price stock and a holiday map) and, for a logged-in account, a visitor list. It zips them
 * on the io scheduler and hands the outcome back on the main thread. Small action objects such as
 * OrderResultAction and OrderErrorAction pass that outcome into the static deliver and dispatch
 * helpers, and destroy cancels a request still in flight.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.grouptour.network.GroupTourOrderApi;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderBaseInfoResponseData;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderException;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Model whose published value is an OrderResult2, either a filled result or one marked as failed.
 * Every method first asks PatchProxy.isSupport, and when that returns true the call is forwarded
 * through accessDispatch and the body below it is skipped.
 */
public class GroupTourOrderModel extends RipperModel<GroupTourOrderModel.OrderResult2> {

    /**
     * Static redirect handle passed to every PatchProxy guard in this class; the nested result
     * class and the helper classes each keep their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Travel date from setOrderParams, sent as-is to the base-info request; a null value is not
     * rejected here.
     */
    private String date;
    /**
     * Tour id from setOrderParams; 0 means unset and makes loadData a no-op.
     */
    private long groupTourId;
    private String source;
    /**
     * Handle on the current request chain, held so destroy can cancel it.
     */
    private Subscription subscription;

    /**
     * Held weakly so that a pending request does not keep the page's context alive; loadData skips
     * the load once it has been collected.
     */
    private WeakReference<Context> contextRef;

    /**
     * The RipperBlock argument is not stored, and null is passed to the super constructor as its
     * second argument.
     */
    public GroupTourOrderModel(String key, Context context, RipperBlock ripperBlock) {
        super(key, null);
        if (PatchProxy.isSupport(new Object[]{key, context, null}, this, changeQuickRedirect, false, "3b9e157e3beb04352be4857a140741f0", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key, context, null}, this, changeQuickRedirect, false, "3b9e157e3beb04352be4857a140741f0", new Class[]{String.class, Context.class, RipperBlock.class}, void.class);
        } else {
            this.contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Stores the request parameters only, with no loading; a later loadData call reads them.
     */
    public final void setOrderParams(long groupTourId, String date, String source) {
        if (PatchProxy.isSupport(new Object[]{new Long(groupTourId), date, source}, this, changeQuickRedirect, false, "1ec1529422d71da59ac2e61298fe69fd", 4611686018427387904L, new Class[]{long.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupTourId), date, source}, this, changeQuickRedirect, false, "1ec1529422d71da59ac2e61298fe69fd", new Class[]{long.class, String.class, String.class}, void.class);
        } else {
            this.groupTourId = groupTourId;
            this.date = date;
            this.source = source;
        }
    }

    /**
     * Starts the combined request, provided a tour id is set and the context is still reachable;
     * otherwise it returns without publishing anything.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b481deb0b580da76b69e6a5644086fdd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b481deb0b580da76b69e6a5644086fdd", new Class[0], void.class);
        } else if (this.groupTourId != 0 && this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                // Without an account, token stays null and userId stays empty, and both are still
                // sent with the requests.
                String token = null;
                String userId = "";
                PassportAccount account = PassportManager.getAccount(context);
                if (account != null) {
                    userId = account.getUserId(context);
                    token = account.getToken(context);
                }
                // Each request's headers are signed for its own path, built from the tour id; with
                // id 42 this path is "/meilv/trade/api/params/group_travel/v2/42". The price-stock
                // headers below use the same pattern with the price_stock/v1 path.
                Map<String, String> baseInfoHeaders = HeaderMapUtils.fetchHeaders("GET", "/meilv/" + String.format("trade/api/params/group_travel/v2/%s", Long.valueOf(this.groupTourId)));
                Map priceStockHeaders = HeaderMapUtils.fetchHeaders("GET", "/meilv/" + String.format("trade/api/price_stock/v1/%s", Long.valueOf(this.groupTourId)));
                // A non-zero status in the base-info response is turned into a
                // GroupTourOrderException that carries the server's status and message. That error
                // makes the zip fail, so it ends in the error action rather than in a partial
                // result.
                Observable baseInfo = GroupTourOrderApi.getBaseInfo(this.groupTourId, this.date, token, baseInfoHeaders).map(new Func1<GroupTourOrderBaseInfoResponseData, GroupTourOrderModelBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final GroupTourOrderModelBean call(GroupTourOrderBaseInfoResponseData responseData) {
                        GroupTourOrderModelBean bean;
                        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "e426527ea7c0bc9ee9e861eb5bfaeffb", 4611686018427387904L, new Class[]{GroupTourOrderBaseInfoResponseData.class}, GroupTourOrderModelBean.class)) {
                            bean = (GroupTourOrderModelBean) PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "e426527ea7c0bc9ee9e861eb5bfaeffb", new Class[]{GroupTourOrderBaseInfoResponseData.class}, GroupTourOrderModelBean.class);
                        } else {
                            if (responseData.status != 0) {
                                throw new GroupTourOrderException(responseData.status, responseData.message);
                            }
                            bean = responseData.data;
                        }
                        return bean;
                    }
                });
                long id = this.groupTourId;
                // The price-stock request goes through its own PatchProxy check on
                // GroupTourOrderApi before falling back to the service call. Any failure is handed
                // to PriceStockErrorFunc, which passes it to handlePriceStockError.
                Observable priceStock = (PatchProxy.isSupport(new Object[]{new Long(id), token, priceStockHeaders}, null, GroupTourOrderApi.changeQuickRedirect, true, "20a2f671c2a640b72db570edf031fb3c", 4611686018427387904L, new Class[]{long.class, String.class, Map.class}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(id), token, priceStockHeaders}, null, GroupTourOrderApi.changeQuickRedirect, true, "20a2f671c2a640b72db570edf031fb3c", new Class[]{long.class, String.class, Map.class}, Observable.class)
                        : GroupTourOrderApi.getService().getGroupTourPriceStockBean(id, token, priceStockHeaders)).onErrorReturn(PriceStockErrorFunc.getInstance());
                // The holiday map is seeded from the current server time rather than the device
                // clock, and its later stages run on the computation scheduler. The single HashMap
                // seed of the reduce is created fresh on each loadData call, and on error
                // ErrorMapper supplies the value emitted instead.
                Observable holidays = Observable.just(Long.valueOf(ServerTime.currentTimeMillis())).map(LongMapper.getInstance()).flatMap(IntegerMapper.getInstance()).observeOn(Schedulers.computation())
                        .flatMap(ListFlattener.getInstance()).filter(HolidayMapper.getInstance()).reduce(new HashMap(), HolidayMapCombiner.getInstance()).onErrorReturn(ErrorMapper.getInstance());
                // Visitors are only requested for a logged-in account.
                if (account != null && account.isLogin(context)) {
                    // Zip emits only once every source has emitted one item, and an error from any
                    // source goes to OrderErrorAction. The visitor request is signed for its own
                    // lvyou path and sends the user id, token and tour id. Results reach
                    // OrderResultAction on the main thread, so setData runs on the UI thread.
                    this.subscription = Observable.zip(baseInfo, priceStock, holidays,
                            TravelTicketRetrofit.getVisitorDataById(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2")), userId, token, "mt", "android", this.groupTourId).onErrorReturn(ErrorHandler.getInstance()),
                            VisitorOrderCombiner.getInstance()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(OrderResultAction.create(this), OrderErrorAction.create(this));
                } else {
                    // Logged-out branch: same three sources but no visitor request, with a
                    // different combiner and a different pair of result and error actions. This
                    // replaces any earlier subscription, so destroy only ever cancels the latest
                    // one.
                    this.subscription = Observable.zip(baseInfo, priceStock, holidays, OrderStockCombiner.getInstance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OrderResultAction2.create(this), OrderErrorAction2.create(this));
                }
            }
        }
    }

    /**
     * Error handler for the price-stock stream. Unless redirected, it does not supply a fallback
     * value: it throws GroupTourOrderException with status -1 and no message, so the zip fails and
     * the error action receives a GroupTourOrderException.
     */
    public static GroupTourPriceStockBean handlePriceStockError(Throwable throwable) {
        if (!PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "f13e23eebd53fec825ed6030fb1a2e7f", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourPriceStockBean.class)) {
            throw new GroupTourOrderException(-1, null);
        }
        return (GroupTourPriceStockBean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "f13e23eebd53fec825ed6030fb1a2e7f", new Class[]{Throwable.class}, GroupTourPriceStockBean.class);
    }

    /**
     * Reads the calendar year (Calendar field 1 is YEAR) of a millisecond timestamp in
     * DateUtils.chinaTimeZone. Near midnight on New Year's Eve, this zone can give a different
     * year than the device zone would.
     */
    public static Integer getYear(Long timestamp) {
        Integer year;
        if (PatchProxy.isSupport(new Object[]{timestamp}, null, changeQuickRedirect, true, "b8b522ebdbf24b0d93e0a9f620dc6759", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
            year = (Integer) PatchProxy.accessDispatch(new Object[]{timestamp}, null, changeQuickRedirect, true, "b8b522ebdbf24b0d93e0a9f620dc6759", new Class[]{Long.class}, Integer.class);
        } else {
            Calendar instance = Calendar.getInstance(DateUtils.chinaTimeZone);
            instance.setTimeInMillis(timestamp.longValue());
            year = Integer.valueOf(instance.get(1));
        }
        return year;
    }

    /**
     * Asks HolidayFetcher for two years at once, the given year Y and Y + 1, so dates chosen early
     * in the next year still get holiday data. A null year would fail when it is unboxed.
     */
    public static Observable getHolidays(Integer year) {
        if (PatchProxy.isSupport(new Object[]{year}, null, changeQuickRedirect, true, "1a1c51d6edeb915e7e409ac3ff450d12", 4611686018427387904L, new Class[]{Integer.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{year}, null, changeQuickRedirect, true, "1a1c51d6edeb915e7e409ac3ff450d12", new Class[]{Integer.class}, Observable.class);
        }
        return HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{year, Integer.valueOf(year.intValue() + 1)}));
    }

    /**
     * Filter predicate that keeps only non-null holidays; without it, putHoliday would throw on
     * holiday.date.
     */
    public static Boolean isValidHoliday(HolidayBean.Holiday holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, null, changeQuickRedirect, true, "d1831deb2e6915dac974b090c790d816", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, changeQuickRedirect, true, "d1831deb2e6915dac974b090c790d816", new Class[]{HolidayBean.Holiday.class}, Boolean.class);
        }
        return Boolean.valueOf(holiday != null);
    }

    /**
     * Reduce step that adds the holiday to the container, keyed by its date string, and returns
     * that same container. If two holidays share a date, the later one replaces the earlier.
     */
    public static HashMap putHoliday(HashMap container, HolidayBean.Holiday holiday) {
        HashMap result;
        if (PatchProxy.isSupport(new Object[]{container, holiday}, null, changeQuickRedirect, true, "8f75d6cf70e5d30c7f091404d43f3138", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
            result = (HashMap) PatchProxy.accessDispatch(new Object[]{container, holiday}, null, changeQuickRedirect, true, "8f75d6cf70e5d30c7f091404d43f3138", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
        } else {
            container.put(holiday.date, holiday);
            result = container;
        }
        return result;
    }

    /**
     * Swallows any holiday-loading error and returns null, so missing holidays do not fail the
     * order load; the result's holidays field can then be null.
     */
    public static HashMap handleHolidayError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "0bfa2f76a8bb7579fe6bab196e732ed7", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "0bfa2f76a8bb7579fe6bab196e732ed7", new Class[]{Throwable.class}, HashMap.class);
        }
        return null;
    }

    /**
     * Like handlePriceStockError, this maps any visitor-request failure to GroupTourOrderException
     * with status -1 and so fails the whole zip.
     */
    public static VisitorResponseData handleVisitorError(Throwable throwable) {
        if (!PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "ab14b24c70b23e3b3e459bceae86a21d", 4611686018427387904L, new Class[]{Throwable.class}, VisitorResponseData.class)) {
            throw new GroupTourOrderException(-1, null);
        }
        return (VisitorResponseData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "ab14b24c70b23e3b3e459bceae86a21d", new Class[]{Throwable.class}, VisitorResponseData.class);
    }

    /**
     * Builds a successful result that includes the visitor data; the arguments are stored without
     * any checks.
     */
    public static OrderResult2 newOrderResult(GroupTourOrderModelBean orderBean, GroupTourPriceStockBean priceStock, HashMap holidays, VisitorResponseData visitor) {
        if (PatchProxy.isSupport(new Object[]{orderBean, priceStock, holidays, visitor}, null, changeQuickRedirect, true, "a3c6171896971cd457202eeeee6e0b86", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class, VisitorResponseData.class}, OrderResult2.class)) {
            return (OrderResult2) PatchProxy.accessDispatch(new Object[]{orderBean, priceStock, holidays, visitor}, null, changeQuickRedirect, true, "a3c6171896971cd457202eeeee6e0b86", new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class, VisitorResponseData.class}, OrderResult2.class);
        }
        return new OrderResult2(orderBean, priceStock, holidays, visitor);
    }

    /**
     * Publishes a successful result to the model's observers.
     */
    public static void deliverResult(GroupTourOrderModel model, OrderResult2 result) {
        if (PatchProxy.isSupport(new Object[]{model, result}, null, changeQuickRedirect, true, "54b97b4005574f89b05ded0ccf86abb2", 4611686018427387904L, new Class[]{GroupTourOrderModel.class, OrderResult2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, result}, null, changeQuickRedirect, true, "54b97b4005574f89b05ded0ccf86abb2", new Class[]{GroupTourOrderModel.class, OrderResult2.class}, void.class);
        } else {
            model.setData(result);
        }
    }

    /**
     * Publishes a failed result. The exception is attached only when it is a
     * GroupTourOrderException, so other errors, such as network failures, arrive with exception
     * still null.
     */
    public static void deliverError(GroupTourOrderModel model, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{model, throwable}, null, changeQuickRedirect, true, "71f2ea8f50af1c29e660b7da9a182b1a", 4611686018427387904L, new Class[]{GroupTourOrderModel.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, throwable}, null, changeQuickRedirect, true, "71f2ea8f50af1c29e660b7da9a182b1a", new Class[]{GroupTourOrderModel.class, Throwable.class}, void.class);
        } else {
            OrderResult2 result = new OrderResult2(true);
            if (throwable instanceof GroupTourOrderException) {
                result.exception = (GroupTourOrderException) throwable;
            }
            model.setData(result);
        }
    }

    /**
     * Same as the four-argument overload but without visitor data, so visitor stays null.
     */
    public static OrderResult2 newOrderResult(GroupTourOrderModelBean orderBean, GroupTourPriceStockBean priceStock, HashMap holidays) {
        if (PatchProxy.isSupport(new Object[]{orderBean, priceStock, holidays}, null, changeQuickRedirect, true, "6199d48bd6a88d153ddd182f919f2aeb", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class}, OrderResult2.class)) {
            return (OrderResult2) PatchProxy.accessDispatch(new Object[]{orderBean, priceStock, holidays}, null, changeQuickRedirect, true, "6199d48bd6a88d153ddd182f919f2aeb", new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class}, OrderResult2.class);
        }
        return new OrderResult2(orderBean, priceStock, holidays);
    }

    /**
     * Same body as deliverResult, kept as a separate entry point.
     */
    public static void dispatchResult(GroupTourOrderModel model, OrderResult2 result) {
        if (PatchProxy.isSupport(new Object[]{model, result}, null, changeQuickRedirect, true, "929724dd8e78508e4543fbbd171fe222", 4611686018427387904L, new Class[]{GroupTourOrderModel.class, OrderResult2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, result}, null, changeQuickRedirect, true, "929724dd8e78508e4543fbbd171fe222", new Class[]{GroupTourOrderModel.class, OrderResult2.class}, void.class);
        } else {
            model.setData(result);
        }
    }

    /**
     * Same body as deliverError: failed is set, and the exception is attached only for
     * GroupTourOrderException.
     */
    public static void dispatchError(GroupTourOrderModel model, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{model, throwable}, null, changeQuickRedirect, true, "c07ae07f81acdbb0a1668110f42d49a1", 4611686018427387904L, new Class[]{GroupTourOrderModel.class, Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model, throwable}, null, changeQuickRedirect, true, "c07ae07f81acdbb0a1668110f42d49a1", new Class[]{GroupTourOrderModel.class, Throwable.class}, void.class);
        } else {
            OrderResult2 result = new OrderResult2(true);
            if (throwable instanceof GroupTourOrderException) {
                result.exception = (GroupTourOrderException) throwable;
            }
            model.setData(result);
        }
    }

    /**
     * Runs the base cleanup first, then unsubscribes the pending request so that no result is
     * published after destruction. The field is cleared only when the subscription was still
     * active.
     */
    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02022172079c92adbf00cb71860d5fba", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02022172079c92adbf00cb71860d5fba", new Class[0], void.class);
        } else {
            super.destroy();
            if (this.subscription != null && !this.subscription.isUnsubscribed()) {
                this.subscription.unsubscribe();
                this.subscription = null;
            }
        }
    }

    /**
     * Restores nothing from the bundle and returns false for any input.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    /**
     * Single value published by the model: either data from the request streams or a failure flag
     * with an optional exception. Check failed before reading the data fields, which stay null on
     * failure.
     */
    public static class OrderResult2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        public GroupTourOrderException exception;
        public boolean failed;
        public GroupTourOrderModelBean orderBean;
        public GroupTourPriceStockBean priceStock;
        /**
         * Keyed by holiday date string, as filled by putHoliday; null when the holiday stream
         * failed.
         */
        public HashMap<String, HolidayBean.Holiday> holidays;
        /**
         * Set only on the logged-in path; null otherwise.
         */
        public VisitorResponseData visitor;

        public OrderResult2(GroupTourOrderModelBean orderBean, GroupTourPriceStockBean priceStock, HashMap<String, HolidayBean.Holiday> holidays) {
            if (PatchProxy.isSupport(new Object[]{orderBean, priceStock, holidays}, this, changeQuickRedirect, false, "a493d40ad9e55ef8d03000d5e0f088f5", 6917529027641081856L, new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{orderBean, priceStock, holidays}, this, changeQuickRedirect, false, "a493d40ad9e55ef8d03000d5e0f088f5", new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class}, void.class);
            } else {
                this.failed = false;
                this.orderBean = orderBean;
                this.priceStock = priceStock;
                this.holidays = holidays;
                this.failed = false;
            }
        }

        public OrderResult2(GroupTourOrderModelBean orderBean, GroupTourPriceStockBean priceStock, HashMap<String, HolidayBean.Holiday> holidays, VisitorResponseData visitor) {
            if (PatchProxy.isSupport(new Object[]{orderBean, priceStock, holidays, visitor}, this, changeQuickRedirect, false, "45be651c25778b1be48c8a86bbdc606c", 6917529027641081856L, new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class, VisitorResponseData.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{orderBean, priceStock, holidays, visitor}, this, changeQuickRedirect, false, "45be651c25778b1be48c8a86bbdc606c", new Class[]{GroupTourOrderModelBean.class, GroupTourPriceStockBean.class, HashMap.class, VisitorResponseData.class}, void.class);
            } else {
                this.failed = false;
                this.orderBean = orderBean;
                this.priceStock = priceStock;
                this.holidays = holidays;
                this.visitor = visitor;
                this.failed = false;
            }
        }

        /**
         * Failure result: failed is true and all data fields stay null, so isComplete returns
         * false.
         */
        public OrderResult2(boolean error) {
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "776c606d1bea6624bbfc5cbfcd3d88ff", 6917529027641081856L, new Class[]{boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "776c606d1bea6624bbfc5cbfcd3d88ff", new Class[]{boolean.class}, void.class);
            } else {
                this.failed = false;
                this.failed = true;
            }
        }

        /**
         * True only when base info and price stock are both present and the price-stock list is
         * non-empty. An empty list counts as incomplete even though the request succeeded;
         * holidays and visitor are not checked.
         */
        public final boolean isComplete() {
            boolean complete = false;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40c90f2498dd6a6d22833ca74321c6fc", 4611686018427387904L, new Class[0], boolean.class)) {
                complete = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40c90f2498dd6a6d22833ca74321c6fc", new Class[0], boolean.class);
            } else if (this.orderBean != null && this.priceStock != null && !CollectionUtils2.isEmpty(this.priceStock.getPriceStocks())) {
                complete = true;
            }
            return complete;
        }
    }
}
