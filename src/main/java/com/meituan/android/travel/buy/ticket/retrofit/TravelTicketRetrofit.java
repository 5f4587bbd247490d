/*
 * Wraps the ticket and booking HTTP endpoints as static methods that each return an RxJava 1
 * Observable built on the TravelTicketService Retrofit interface. Every call creates a fresh
 * service from RetrofitFactory, adds schedulers, and in most methods parses the raw JsonElement
 * body with the shared Gson from TravelGsonHelper. Failure handling differs by method: many turn
 * any error into a null item, the ticket-submit and submit-status calls emit a status -1 response
 * object, the show-order call parses a built-in JSON literal, and the rest leave onError to the
 * subscriber. The constructor, each method and each parse or error function first asks PatchProxy
 * whether a redirect is registered under its key; if so, the redirected result is returned instead
 * of running the body. Apart from the static changeQuickRedirect fields that PatchProxy consults,
 * no state is shared between calls.
 */
package com.meituan.android.travel.buy.ticket.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.book.retrofit.bean.BookOrderRequestData;
import com.meituan.android.travel.buy.common.retrofit.TravelBuyVisitorApi;
import com.meituan.android.travel.buy.common.retrofit.GetVisitorErrorHandler;
import com.meituan.android.travel.buy.common.retrofit.GetVisitorResponseParser;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitRequestData;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.android.travel.buy.lion.stageseating.data.StageSeatingMapData;
import com.meituan.android.travel.buy.ticket.block.calendartip.DealBuyTips;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.data.UnpayOrder;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.OrderLevelResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PackageProductResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.android.travel.buy.ticket.retrofit.bean.ShowOrderResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.android.travel.insurance.response.InsuranceProductResponse;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.retrofit.response.DataResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every public method is static and builds a new request chain on each call, so nothing is cached
 * between calls and instances hold no state.
 */
public final class TravelTicketRetrofit {
    /**
     * Handed to every PatchProxy check in this class; each anonymous Func1 below declares its own
     * field, so a patch can target one parse or error step without touching the enclosing method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the redirect check, the constructor does nothing.
     */
    public TravelTicketRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0745dbb3196aeb5317e5adcd3e467151", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0745dbb3196aeb5317e5adcd3e467151", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates a new TravelTicketService proxy from the MEILV Retrofit instance on every call, with
     * no field caching it, so each public method below works on its own instance.
     */
    private static TravelTicketService getTravelTicketService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "263550c6af9a46df1753b42c68cbcfa8", 4611686018427387904L, new Class[0], TravelTicketService.class) ? (TravelTicketService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "263550c6af9a46df1753b42c68cbcfa8", new Class[0], TravelTicketService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.MEILV).create(TravelTicketService.class);
    }

    /**
     * Passes headerMap and dealId straight to the service's getBookExtendBaseData, whose declared
     * return type is already DataResponse<BookExt>, so no Gson step is needed.
     */
    public static Observable<DataResponse<BookExt>> getBookExtendBaseData2(Map<String, String> headerMap, long dealId) {
        // Only Schedulers.io() is applied here, with no parse or error function. The service's
        // typed BookExt result and any error reach the caller unchanged.
        return PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId)}, null, changeQuickRedirect, true, "77c5175b7f8660325a10768dd44d88ef", 4611686018427387904L, new Class[]{Map.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId)}, null, changeQuickRedirect, true, "77c5175b7f8660325a10768dd44d88ef", new Class[]{Map.class, Long.TYPE}, Observable.class) : getTravelTicketService().getBookExtendBaseData(headerMap, dealId).subscribeOn(Schedulers.io());
    }

    /**
     * Same shape as getBookExtendBaseData2: the service already returns a typed LevelStock stream
     * and only subscribeOn(Schedulers.io()) is added, so errors and the observing thread are left
     * to the caller.
     */
    public static Observable<LevelStock> getBookExtendDetail(Map<String, String> headerMap, long dealId, String levelId) {
        return PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId), levelId}, null, changeQuickRedirect, true, "609bf3b2dbe739388015ec8aeac3679a", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId), levelId}, null, changeQuickRedirect, true, "609bf3b2dbe739388015ec8aeac3679a", new Class[]{Map.class, Long.TYPE, String.class}, Observable.class) : getTravelTicketService().getBookExtendDetailData(headerMap, dealId, levelId).subscribeOn(Schedulers.io());
    }

    /**
     * Sends dealId, token, date, levelId and num, then parses the JsonElement into
     * OrderLevelResponseData. Because map comes after observeOn(mainThread), the Gson parse runs
     * on the main thread. onErrorReturn sits downstream of map, so network failures and parse
     * exceptions alike become a single null item followed by completion; subscribers must check
     * for null instead of relying on onError.
     */
    public static Observable<OrderLevelResponseData> getOrderLevel(Map<String, String> headerMap, long dealId, String token, String date, String levelId, int num) {
        return PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId), token, date, levelId, new Integer(num)}, null, changeQuickRedirect, true, "6219cc8bdbcf3758f1ef430229fd7757", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, Integer.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId), token, date, levelId, new Integer(num)}, null, changeQuickRedirect, true, "6219cc8bdbcf3758f1ef430229fd7757", new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, Integer.TYPE}, Observable.class) : getTravelTicketService().getOrderLevelData(headerMap, dealId, token, date, levelId, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, OrderLevelResponseData>() {
            // Separate redirect slot for this parse function, letting a patch replace the parse
            // alone.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final OrderLevelResponseData call(JsonElement jsonElement) {
                // Deserializes with the Gson instance from TravelGsonHelper's provider; a JSON
                // null body yields null here, which reaches subscribers in the same form as an
                // error.
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "da48bf5b95f6c2c912dd3d267e3a74b3", 4611686018427387904L, new Class[]{JsonElement.class}, OrderLevelResponseData.class) ? (OrderLevelResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "da48bf5b95f6c2c912dd3d267e3a74b3", new Class[]{JsonElement.class}, OrderLevelResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, OrderLevelResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, OrderLevelResponseData>() {
            @Override
            public final OrderLevelResponseData call(Throwable th) {
                // Drops the Throwable and emits null in place of a response; RxJava 1 allows null
                // items, so the stream then completes normally.
                return null;
            }
        });
    }

    /**
     * Forwards the four arguments unchanged, with dealId and levelIds as plain Strings. With no
     * subscribeOn, the request chain is subscribed on whichever thread subscribes to the returned
     * Observable.
     */
    public static Observable<StageSeatingMapData> getStageSeatingMapData(@HeaderMap Map<String, String> headerMap, @Query("dealId") String dealId, @Query("travelDate") String date, @Query("levelIds") String levelIds) {
        // Returns the service's typed result with only AndroidSchedulers.mainThread() applied. Errors reach
        // the subscriber unchanged.
        return PatchProxy.isSupport(new Object[]{headerMap, dealId, date, levelIds}, null, changeQuickRedirect, true, "15d248a8ab5accd77cc1c547cae10694", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, dealId, date, levelIds}, null, changeQuickRedirect, true, "15d248a8ab5accd77cc1c547cae10694", new Class[]{Map.class, String.class, String.class, String.class}, Observable.class) : getTravelTicketService().getStageSeatingMapData(headerMap, dealId, date, levelIds).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the refund-tip query as a Map<String, Object> rather than separate service
     * parameters. For dealId 42, startCityId 1 and a date string d, the map is {dealId=42,
     * travelDate=d, channel=1}. With no subscribeOn, the call is subscribed on the subscriber's
     * thread, results arrive on the main thread, and errors pass through unchanged.
     */
    public static Observable<RefundTip> getRefundTip2(Map<String, String> headerMap, long dealId, String date, long startCityId) {
        // When a redirect is registered, its Observable is returned and the query map below is
        // never built.
        if (PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId), date, new Long(startCityId)}, null, changeQuickRedirect, true, "61479f235262804340e6037fdba1b531", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, Long.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId), date, new Long(startCityId)}, null, changeQuickRedirect, true, "61479f235262804340e6037fdba1b531", new Class[]{Map.class, Long.TYPE, String.class, Long.TYPE}, Observable.class);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dealId", Long.valueOf(dealId));
        params.put("travelDate", date);
        // startCityId is sent under the key "channel"; renaming this key changes what the server
        // receives.
        params.put("channel", Long.valueOf(startCityId));
        return getTravelTicketService().getRefundTip(headerMap, params).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the booking requirements for the user, date, device, token and deal and parses them
     * into BookRequireResponseData on the main thread; any error or parse failure becomes a null
     * item.
     */
    public static Observable<BookRequireResponseData> getOrderBookRequire(Map<String, String> headerMap, String userid, String date, String deviceId, String token, final long dealId) {
        return PatchProxy.isSupport(new Object[]{headerMap, userid, date, deviceId, token, new Long(dealId)}, null, changeQuickRedirect, true, "ed074932e1fcf0c97079b8dc040db577", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userid, date, deviceId, token, new Long(dealId)}, null, changeQuickRedirect, true, "ed074932e1fcf0c97079b8dc040db577", new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) : getTravelTicketService().getOrderBookRequireData(headerMap, userid, date, deviceId, token, dealId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, BookRequireResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BookRequireResponseData call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7b920cd53de8eb3a37b899d48b679ea", 4611686018427387904L, new Class[]{JsonElement.class}, BookRequireResponseData.class)) {
                    return (BookRequireResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7b920cd53de8eb3a37b899d48b679ea", new Class[]{JsonElement.class}, BookRequireResponseData.class);
                }
                BookRequireResponseData bookRequireResponseData = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, BookRequireResponseData.class);
                // Only a non-null, successful response is touched, and failed or null ones are
                // returned as parsed. The requested dealId is written into data.dealInfo, which is
                // why the parameter is final: this anonymous Func1 captures it.
                if (bookRequireResponseData != null && bookRequireResponseData.isSuccess()) {
                    // data and dealInfo are dereferenced without null checks, so a successful
                    // status with either missing throws inside map, and onErrorReturn below turns
                    // that into null like any other failure.
                    bookRequireResponseData.data.dealInfo.setDealId(dealId);
                }
                return bookRequireResponseData;
            }
        }).onErrorReturn(new Func1<Throwable, BookRequireResponseData>() {
            @Override
            public final BookRequireResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Same arguments and pipeline as getOrderBookRequire but calls the service's
     * getOrderBookRequireNewData endpoint; the success-only dealId write-back and the
     * null-on-error rule are identical.
     */
    public static Observable<BookRequireResponseData> getOrderBookRequireNew(Map<String, String> headerMap, String userid, String date, String deviceId, String token, final long dealId) {
        return PatchProxy.isSupport(new Object[]{headerMap, userid, date, deviceId, token, new Long(dealId)}, null, changeQuickRedirect, true, "79075b863b528b8afb9cc6d5d9ddf347", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userid, date, deviceId, token, new Long(dealId)}, null, changeQuickRedirect, true, "79075b863b528b8afb9cc6d5d9ddf347", new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) : getTravelTicketService().getOrderBookRequireNewData(headerMap, userid, date, deviceId, token, dealId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, BookRequireResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BookRequireResponseData call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6900f5e930c368fb448e8ae48d8ea075", 4611686018427387904L, new Class[]{JsonElement.class}, BookRequireResponseData.class)) {
                    return (BookRequireResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "6900f5e930c368fb448e8ae48d8ea075", new Class[]{JsonElement.class}, BookRequireResponseData.class);
                }
                BookRequireResponseData bookRequireResponseData = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, BookRequireResponseData.class);
                // Same write-back as in getOrderBookRequire; a status-successful response lacking
                // data or dealInfo throws here and ends up as null.
                if (bookRequireResponseData != null && bookRequireResponseData.isSuccess()) {
                    bookRequireResponseData.data.dealInfo.setDealId(dealId);
                }
                return bookRequireResponseData;
            }
        }).onErrorReturn(new Func1<Throwable, BookRequireResponseData>() {
            @Override
            public final BookRequireResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Booking-form variant that takes startCityId instead of deviceId and token and calls
     * getBookForm, then applies the same parse, dealId write-back and null-on-error steps.
     */
    public static Observable<BookRequireResponseData> getBookForm2(Map<String, String> headerMap, String userid, String date, final long dealId, long startCityId) {
        return PatchProxy.isSupport(new Object[]{headerMap, userid, date, new Long(dealId), new Long(startCityId)}, null, changeQuickRedirect, true, "08667464231ac57af2737cc26600120a", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, Long.TYPE, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userid, date, new Long(dealId), new Long(startCityId)}, null, changeQuickRedirect, true, "08667464231ac57af2737cc26600120a", new Class[]{Map.class, String.class, String.class, Long.TYPE, Long.TYPE}, Observable.class) : getTravelTicketService().getBookForm(headerMap, userid, date, dealId, startCityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, BookRequireResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BookRequireResponseData call(JsonElement jsonElement) {
                if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "16ad00201fc5d3eca184cf06923ea4d9", 4611686018427387904L, new Class[]{JsonElement.class}, BookRequireResponseData.class)) {
                    return (BookRequireResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "16ad00201fc5d3eca184cf06923ea4d9", new Class[]{JsonElement.class}, BookRequireResponseData.class);
                }
                BookRequireResponseData bookRequireResponseData = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, BookRequireResponseData.class);
                if (bookRequireResponseData != null && bookRequireResponseData.isSuccess()) {
                    bookRequireResponseData.data.dealInfo.setDealId(dealId);
                }
                return bookRequireResponseData;
            }
        }).onErrorReturn(new Func1<Throwable, BookRequireResponseData>() {
            @Override
            public final BookRequireResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Shorthand for offset 0 that delegates to getCalendarPriceStockForDay and adds no scheduler
     * or error handling of its own. Because it calls that public method, a redirect registered for
     * getCalendarPriceStockForDay also applies here.
     */
    public static Observable<TicketCalendarPriceStockResponseData> getCalendarPriceStock(Map<String, String> headerMap, String date, long startCityId) {
        return PatchProxy.isSupport(new Object[]{headerMap, date, new Long(startCityId)}, null, changeQuickRedirect, true, "0221625fdbaee873fe85de655df97767", 4611686018427387904L, new Class[]{Map.class, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, date, new Long(startCityId)}, null, changeQuickRedirect, true, "0221625fdbaee873fe85de655df97767", new Class[]{Map.class, String.class, Long.TYPE}, Observable.class) : getCalendarPriceStockForDay(headerMap, date, startCityId, 0);
    }

    /**
     * Requests calendar price and stock for date, startCityId and offset, passing offset to the
     * service unchanged, and parses the result into TicketCalendarPriceStockResponseData; any
     * failure becomes null.
     */
    public static Observable<TicketCalendarPriceStockResponseData> getCalendarPriceStockForDay(Map<String, String> headerMap, String date, long startCityId, long offset) {
        return PatchProxy.isSupport(new Object[]{headerMap, date, new Long(startCityId), new Long(offset)}, null, changeQuickRedirect, true, "c96e6336c323b288cf6d7e603090e754", 4611686018427387904L, new Class[]{Map.class, String.class, Long.TYPE, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, date, new Long(startCityId), new Long(offset)}, null, changeQuickRedirect, true, "c96e6336c323b288cf6d7e603090e754", new Class[]{Map.class, String.class, Long.TYPE, Long.TYPE}, Observable.class) : getTravelTicketService().getCalendarPriceStockRequireData(headerMap, date, startCityId, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, TicketCalendarPriceStockResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TicketCalendarPriceStockResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "fd49d4236e3a43e4d328bf3349438f5c", 4611686018427387904L, new Class[]{JsonElement.class}, TicketCalendarPriceStockResponseData.class) ? (TicketCalendarPriceStockResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "fd49d4236e3a43e4d328bf3349438f5c", new Class[]{JsonElement.class}, TicketCalendarPriceStockResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, TicketCalendarPriceStockResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, TicketCalendarPriceStockResponseData>() {
            @Override
            public final TicketCalendarPriceStockResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Asks for visitor data with the visitor id fixed at "0". After this method's own redirect
     * check, it checks TravelBuyVisitorApi's redirect under that class's key with the same
     * arguments, and otherwise calls TravelBuyVisitorApi.getService() directly. Parsing by
     * GetVisitorResponseParser and error handling by GetVisitorErrorHandler both come before
     * observeOn, so unlike the other methods here they run on the io thread, and only delivery
     * moves to the main thread.
     */
    public static Observable<VisitorResponseData> getVisitorData2(Map<String, String> headerMap, String userId, String source, String client, String token, long dealId) {
        return PatchProxy.isSupport(new Object[]{headerMap, userId, source, client, token, new Long(0L)}, null, changeQuickRedirect, true, "4bc06040e24a3ae448dca9aa07631edd", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, source, client, token, new Long(0L)}, null, changeQuickRedirect, true, "4bc06040e24a3ae448dca9aa07631edd", new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) : PatchProxy.isSupport(new Object[]{headerMap, userId, source, client, token, "0"}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "9aec6de3673ce46c8634df223b5387d4", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, source, client, token, "0"}, null, TravelBuyVisitorApi.changeQuickRedirect, true, "9aec6de3673ce46c8634df223b5387d4", new Class[]{Map.class, String.class, String.class, String.class, String.class, String.class}, Observable.class) : TravelBuyVisitorApi.getService().getVisitorData(headerMap, userId, source, client, token, "0").subscribeOn(Schedulers.io()).map(new GetVisitorResponseParser()).onErrorReturn(new GetVisitorErrorHandler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts VisitorId to its decimal string, so 1005 becomes "1005", and delegates to
     * TravelBuyVisitorApi.getVisitorData; scheduling and error handling are whatever that method
     * applies.
     */
    public static Observable<VisitorResponseData> getVisitorDataById(Map<String, String> headerMap, String userId, String source, String client, String token, long VisitorId) {
        return PatchProxy.isSupport(new Object[]{headerMap, userId, source, client, token, new Long(VisitorId)}, null, changeQuickRedirect, true, "1966f3bb2add31a22a37106b4252ba95", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, source, client, token, new Long(VisitorId)}, null, changeQuickRedirect, true, "1966f3bb2add31a22a37106b4252ba95", new Class[]{Map.class, String.class, String.class, String.class, String.class, Long.TYPE}, Observable.class) : TravelBuyVisitorApi.getVisitorData(headerMap, userId, source, client, token, String.valueOf(VisitorId));
    }

    /**
     * Builds the insurance query map itself. Four keys are always set: userid, source "mt", client
     * "android" and dealId as a decimal string. The other three are added only when their argument
     * is non-empty, and each goes under a key that differs from its parameter name.
     */
    public static Observable<InsuranceProductResponse> getInsuranceProduct(Map<String, String> headerMap, long dealId, String token, String travelDate, String deviceId, String skuRefId) {
        if (PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId), token, travelDate, deviceId, skuRefId}, null, changeQuickRedirect, true, "59ac0b326741441e70519278335e6339", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId), token, travelDate, deviceId, skuRefId}, null, changeQuickRedirect, true, "59ac0b326741441e70519278335e6339", new Class[]{Map.class, Long.TYPE, String.class, String.class, String.class, String.class}, Observable.class);
        }
        // Example: dealId 7, token "t", empty travelDate, deviceId "d" and null skuRefId give
        // {userid=t, source=mt, client=android, dealId=7, levelRefId=d}. TextUtils.isEmpty is true
        // for both null and "", so travelDate and token are left out.
        Map<String, String> queryMap = new HashMap<>();
        // The value of the token argument goes out under the key userid.
        queryMap.put("userid", token);
        queryMap.put("source", "mt");
        queryMap.put("client", "android");
        queryMap.put("dealId", String.valueOf(dealId));
        if (!TextUtils.isEmpty(travelDate)) {
            queryMap.put("travelDate", travelDate);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            // deviceId is sent under the key levelRefId.
            queryMap.put("levelRefId", deviceId);
        }
        if (!TextUtils.isEmpty(skuRefId)) {
            // skuRefId is sent under the key token.
            queryMap.put("token", skuRefId);
        }
        // Parses into InsuranceProductResponse on the main thread, and every error, including a
        // parse failure, becomes a null item.
        return getTravelTicketService().getOrderInsuranceProductData(headerMap, queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, InsuranceProductResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final InsuranceProductResponse call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0ab1c929b1465c5a6fe267eb84d5817e", 4611686018427387904L, new Class[]{JsonElement.class}, InsuranceProductResponse.class) ? (InsuranceProductResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "0ab1c929b1465c5a6fe267eb84d5817e", new Class[]{JsonElement.class}, InsuranceProductResponse.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, InsuranceProductResponse.class);
            }
        }).onErrorReturn(new Func1<Throwable, InsuranceProductResponse>() {
            @Override
            public final InsuranceProductResponse call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Posts requestData along with the user, date, source and token arguments and parses the
     * result into PromotionResponseData; any failure reaches the subscriber as null.
     */
    public static Observable<PromotionResponseData> getPromotion(Map<String, String> headerMap, String userId, String date, String source, String token, PromotionRequestData requestData) {
        return PatchProxy.isSupport(new Object[]{headerMap, userId, date, source, token, requestData}, null, changeQuickRedirect, true, "5a7e869487530d605b8276f2243b52d4", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, PromotionRequestData.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, date, source, token, requestData}, null, changeQuickRedirect, true, "5a7e869487530d605b8276f2243b52d4", new Class[]{Map.class, String.class, String.class, String.class, String.class, PromotionRequestData.class}, Observable.class) : getTravelTicketService().getPromotionData(headerMap, userId, date, source, token, requestData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, PromotionResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PromotionResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9600844f4facd28404eea1281abdfa18", 4611686018427387904L, new Class[]{JsonElement.class}, PromotionResponseData.class) ? (PromotionResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9600844f4facd28404eea1281abdfa18", new Class[]{JsonElement.class}, PromotionResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, PromotionResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, PromotionResponseData>() {
            @Override
            public final PromotionResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Submits a ticket order to the caller-supplied url. requestData.dataTrack is read while the
     * call is built, so a null requestData throws NullPointerException synchronously, before any
     * Observable exists and outside the reach of onErrorReturn. Failures after that never reach
     * onError; they arrive as a filled SubmitOrderResponseData instead of null.
     */
    public static Observable<SubmitOrderResponseData> submitTicketOrder(String url, Map<String, String> headerMap, String userId, String token, SubmitOrderRequestData requestData) {
        return PatchProxy.isSupport(new Object[]{url, headerMap, userId, token, requestData}, null, changeQuickRedirect, true, "70616c38ac5b715a6860adf0a78899cf", 4611686018427387904L, new Class[]{String.class, Map.class, String.class, String.class, SubmitOrderRequestData.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, headerMap, userId, token, requestData}, null, changeQuickRedirect, true, "70616c38ac5b715a6860adf0a78899cf", new Class[]{String.class, Map.class, String.class, String.class, SubmitOrderRequestData.class}, Observable.class) : getTravelTicketService().submitTicketOrderData(url, headerMap, userId, token, requestData.dataTrack, requestData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, SubmitOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SubmitOrderResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f8f933fcae8045f3f17aefdf590ecd21", 4611686018427387904L, new Class[]{JsonElement.class}, SubmitOrderResponseData.class) ? (SubmitOrderResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f8f933fcae8045f3f17aefdf590ecd21", new Class[]{JsonElement.class}, SubmitOrderResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, SubmitOrderResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, SubmitOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SubmitOrderResponseData call(Throwable th) {
                SubmitOrderResponseData submitOrderResponseData;
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "2c77ca72c9f4840b5e1259aeeb98b73a", 4611686018427387904L, new Class[]{Throwable.class}, SubmitOrderResponseData.class)) {
                    return (SubmitOrderResponseData) PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "2c77ca72c9f4840b5e1259aeeb98b73a", new Class[]{Throwable.class}, SubmitOrderResponseData.class);
                }
                // Builds the failure response: status -1 and a new ResponseData holding the error
                // message, so callers can branch on status without a null check. When the
                // Throwable is null, the message is a fixed string literal instead.
                SubmitOrderResponseData submitOrderResponseData2 = new SubmitOrderResponseData();
                submitOrderResponseData2.data = new SubmitOrderResponseData.ResponseData();
                submitOrderResponseData2.status = -1;
                // getMessage may itself return null, so data.message can still be null on this
                // branch.
                if (th2 != null) {
                    submitOrderResponseData = submitOrderResponseData2;
                    submitOrderResponseData.data.message = th2.getMessage();
                } else {
                    submitOrderResponseData = submitOrderResponseData2;
                    submitOrderResponseData.data.message = "异常为空";
                }
                // Set after both branches, so every error result carries orderConfirmPayStatus -1
                // as well as status -1.
                submitOrderResponseData.data.orderConfirmPayStatus = -1;
                return submitOrderResponseData;
            }
        });
    }

    /**
     * Submits a booking order built from BookOrderRequestData to url. Unlike submitTicketOrder, it
     * sends no separate tracking argument, and an error yields null rather than a status -1
     * object, so callers of the two submit paths must handle failure differently.
     */
    public static Observable<SubmitOrderResponseData> submitBookOrder2(String url, Map<String, String> headerMap, String userId, String token, BookOrderRequestData requestData) {
        return PatchProxy.isSupport(new Object[]{url, headerMap, userId, token, requestData}, null, changeQuickRedirect, true, "a744c31c4b1574aeb0d48b25f2c26d16", 4611686018427387904L, new Class[]{String.class, Map.class, String.class, String.class, BookOrderRequestData.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{url, headerMap, userId, token, requestData}, null, changeQuickRedirect, true, "a744c31c4b1574aeb0d48b25f2c26d16", new Class[]{String.class, Map.class, String.class, String.class, BookOrderRequestData.class}, Observable.class) : getTravelTicketService().submitBookOrder(url, headerMap, userId, token, requestData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, SubmitOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SubmitOrderResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8b1f1f0be98d4aaed4f8eb0117be87d4", 4611686018427387904L, new Class[]{JsonElement.class}, SubmitOrderResponseData.class) ? (SubmitOrderResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "8b1f1f0be98d4aaed4f8eb0117be87d4", new Class[]{JsonElement.class}, SubmitOrderResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, SubmitOrderResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, SubmitOrderResponseData>() {
            @Override
            public final SubmitOrderResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Queries the submit status of the order identified by orderGuid, passing orderTotalMoney,
     * isInsure and isPunishExclusive through unchanged. For the redirect check the boolean is
     * boxed as a Byte, 1 for true and 0 for false, while its declared class stays Boolean.TYPE. A
     * new Object is created and passed as the last service argument on every call.
     */
    public static Observable<OrderStateConfirmResponseData> getOrderSubmitStatus(Map<String, String> headerMap, String userId, String orderGuid, long orderTotalMoney, int isInsure, boolean isPunishExclusive) {
        return PatchProxy.isSupport(new Object[]{headerMap, userId, orderGuid, new Long(orderTotalMoney), new Integer(isInsure), new Byte(isPunishExclusive ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "92686b4fd737308a82bd74a0ab64b679", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, orderGuid, new Long(orderTotalMoney), new Integer(isInsure), new Byte(isPunishExclusive ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "92686b4fd737308a82bd74a0ab64b679", new Class[]{Map.class, String.class, String.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}, Observable.class) : getTravelTicketService().getTicketOrderSubmitStatus(headerMap, userId, orderGuid, orderTotalMoney, isInsure, isPunishExclusive, new Object()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, OrderStateConfirmResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final OrderStateConfirmResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b05dfd6b17fe33c44f3bbd642d7e8d46", 4611686018427387904L, new Class[]{JsonElement.class}, OrderStateConfirmResponseData.class) ? (OrderStateConfirmResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "b05dfd6b17fe33c44f3bbd642d7e8d46", new Class[]{JsonElement.class}, OrderStateConfirmResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, OrderStateConfirmResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, OrderStateConfirmResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final OrderStateConfirmResponseData call(Throwable th) {
                OrderStateConfirmResponseData orderStateConfirmResponseData;
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "4c9e0e2c4f5e707f47cb0b34314025e3", 4611686018427387904L, new Class[]{Throwable.class}, OrderStateConfirmResponseData.class)) {
                    return (OrderStateConfirmResponseData) PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "4c9e0e2c4f5e707f47cb0b34314025e3", new Class[]{Throwable.class}, OrderStateConfirmResponseData.class);
                }
                // Error result follows submitTicketOrder's: status -1 with the Throwable's
                // message, or the fixed string when the Throwable is null, but no pay-status field
                // is set here.
                OrderStateConfirmResponseData orderStateConfirmResponseData2 = new OrderStateConfirmResponseData();
                orderStateConfirmResponseData2.status = -1;
                orderStateConfirmResponseData2.data = new OrderStateConfirmResponseData.ResponseData();
                if (th2 != null) {
                    orderStateConfirmResponseData = orderStateConfirmResponseData2;
                    orderStateConfirmResponseData.data.message = th2.getMessage();
                } else {
                    orderStateConfirmResponseData = orderStateConfirmResponseData2;
                    orderStateConfirmResponseData.data.message = "异常为空";
                }
                return orderStateConfirmResponseData;
            }
        });
    }

    /**
     * Requests package products for dealId and date; buyProductId is turned into its decimal
     * string, so 88 becomes "88", before reaching the service. Errors become null.
     */
    public static Observable<PackageProductResponseData> getPackageProductList(Map<String, String> headerMap, long dealId, String date, long buyProductId) {
        return PatchProxy.isSupport(new Object[]{headerMap, new Long(dealId), date, new Long(buyProductId)}, null, changeQuickRedirect, true, "8ee53f55f6eea34985773862641bbea3", 4611686018427387904L, new Class[]{Map.class, Long.TYPE, String.class, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, new Long(dealId), date, new Long(buyProductId)}, null, changeQuickRedirect, true, "8ee53f55f6eea34985773862641bbea3", new Class[]{Map.class, Long.TYPE, String.class, Long.TYPE}, Observable.class) : getTravelTicketService().getPackageProductListData(headerMap, dealId, date, String.valueOf(buyProductId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, PackageProductResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PackageProductResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "4597f5d94b5286b2083b2ad5ecc85cb9", 4611686018427387904L, new Class[]{JsonElement.class}, PackageProductResponseData.class) ? (PackageProductResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "4597f5d94b5286b2083b2ad5ecc85cb9", new Class[]{JsonElement.class}, PackageProductResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, PackageProductResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, PackageProductResponseData>() {
            @Override
            public final PackageProductResponseData call(Throwable th) {
                return null;
            }
        });
    }

    /**
     * Fetches the display order using only headers. This is the only method here whose error path
     * parses a JSON literal, so subscribers get a populated ShowOrderResponseData whether the
     * request succeeds or fails.
     */
    public static Observable<ShowOrderResponseData> getShowOrder(Map<String, String> headerMap) {
        return PatchProxy.isSupport(new Object[]{headerMap}, null, changeQuickRedirect, true, "3df3f06afc9a06d14b3ecf9ca0027a95", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap}, null, changeQuickRedirect, true, "3df3f06afc9a06d14b3ecf9ca0027a95", new Class[]{Map.class}, Observable.class) : getTravelTicketService().getShowOrderData(headerMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<JsonElement, ShowOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ShowOrderResponseData call(JsonElement jsonElement) {
                return PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e9cc5f8ee5c33d259a4b8ecf04e8116e", 4611686018427387904L, new Class[]{JsonElement.class}, ShowOrderResponseData.class) ? (ShowOrderResponseData) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e9cc5f8ee5c33d259a4b8ecf04e8116e", new Class[]{JsonElement.class}, ShowOrderResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, ShowOrderResponseData.class);
            }
        }).onErrorReturn(new Func1<Throwable, ShowOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // On error, fall back to a built-in default display order.
            @Override
            public final ShowOrderResponseData call(Throwable th) {
                Throwable th2 = th;
                // The literal uses unquoted keys, which Gson accepts because it reads a String
                // source leniently. It carries status 0, so a check on status alone cannot
                // separate this default from a server reply that also has status 0.
                return PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "5bdc0a449d38ea598a0f56afaa953300", 4611686018427387904L, new Class[]{Throwable.class}, ShowOrderResponseData.class) ? (ShowOrderResponseData) PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "5bdc0a449d38ea598a0f56afaa953300", new Class[]{Throwable.class}, ShowOrderResponseData.class) : TravelGsonHelper.getGsonProvider().get().fromJson("{\n  status: 0,\n  data: {\n    showOrder: {\n      1: 3,\n      2: 1,\n      3: 2\n    }\n  },\n  domain: \"lvyou\",\n  message: \"成功\"\n}", ShowOrderResponseData.class);
            }
        });
    }

    /**
     * The service already returns DealModifyInfo typed, so there is no Gson step, and the values
     * of userid, token and tag go to the service unchanged.
     */
    public static Observable<DealModifyInfo> getDealModifyInfo2(Map<String, String> headerMap, String userid, String token, String tag) {
        // Only Schedulers.io() is applied, so the caller handles both errors and the thread it
        // observes on.
        return PatchProxy.isSupport(new Object[]{headerMap, userid, token, tag}, null, changeQuickRedirect, true, "7ac1380f70dc403c28f20e78de90109b", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userid, token, tag}, null, changeQuickRedirect, true, "7ac1380f70dc403c28f20e78de90109b", new Class[]{Map.class, String.class, String.class, String.class}, Observable.class) : getTravelTicketService().getDealModifyInfo(headerMap, userid, token, tag).subscribeOn(Schedulers.io());
    }

    /**
     * Asks for the buy tip of a deal on travelDate, with dealId passed as a String. Only
     * subscribeOn(Schedulers.io()) is added, leaving the observing thread and error handling to
     * the caller.
     */
    public static Observable<DealBuyTips> getDealBuyTip2(Map<String, String> headerMap, String dealId, String travelDate) {
        return PatchProxy.isSupport(new Object[]{headerMap, dealId, travelDate}, null, changeQuickRedirect, true, "428de0e1b493b675c2b1a9b768af2264", 4611686018427387904L, new Class[]{Map.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, dealId, travelDate}, null, changeQuickRedirect, true, "428de0e1b493b675c2b1a9b768af2264", new Class[]{Map.class, String.class, String.class}, Observable.class) : getTravelTicketService().getDealBuyTip(headerMap, dealId, travelDate).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the buy-limit request body together with the deal, user, token and date arguments, and
     * delivers the typed result on the main thread. There is no onErrorReturn, so a failure
     * arrives as onError rather than as the null item used by the Gson-parsing methods.
     */
    public static Observable<VisitorContactsBuyLimitResponseData> getVisitorContactsLimitInfo2(Map<String, String> headerMap, String dealId, String userId, String token, String travelDate, VisitorContactsBuyLimitRequestData VisitorRequestData) {
        return PatchProxy.isSupport(new Object[]{headerMap, dealId, userId, token, travelDate, VisitorRequestData}, null, changeQuickRedirect, true, "168d7b0be9b88f05e8bf98b274e07df3", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, String.class, String.class, VisitorContactsBuyLimitRequestData.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, dealId, userId, token, travelDate, VisitorRequestData}, null, changeQuickRedirect, true, "168d7b0be9b88f05e8bf98b274e07df3", new Class[]{Map.class, String.class, String.class, String.class, String.class, VisitorContactsBuyLimitRequestData.class}, Observable.class) : getTravelTicketService().getVisitorContactsLimitInfo(headerMap, dealId, userId, token, travelDate, VisitorRequestData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The typed UnpayOrder result comes straight from the service for userId, dealId and
     * travelDate, and the subscriber chooses the thread it observes on.
     */
    public static Observable<UnpayOrder> getUnpayOrder2(Map<String, String> headerMap, String userId, long dealId, String travelDate) {
        // Only Schedulers.io() is applied here, with no error function.
        return PatchProxy.isSupport(new Object[]{headerMap, userId, new Long(dealId), travelDate}, null, changeQuickRedirect, true, "ea0693745137a6784934d6051c04827d", 4611686018427387904L, new Class[]{Map.class, String.class, Long.TYPE, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{headerMap, userId, new Long(dealId), travelDate}, null, changeQuickRedirect, true, "ea0693745137a6784934d6051c04827d", new Class[]{Map.class, String.class, Long.TYPE, String.class}, Observable.class) : getTravelTicketService().getUnpayOrder(headerMap, userId, dealId, travelDate).subscribeOn(Schedulers.io());
    }
}
