/*
 * Submits a group-tour order to the order commit endpoint and publishes the outcome as an
 * OrderSubmitResult2 through RipperModel's data. Callers assign orderRequest and then call
 * loadData. loadData reads the passport account and the current location, picks one of two request
 * variants, runs the call on an io thread and delivers on the main thread. Both a response and a
 * failure end in setData, with either data or error filled in, so a failure reaches listeners as a
 * result object rather than a raw exception. destroy cancels the in-flight request kept in
 * subscription.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.grouptour.network.GroupTourOrderApi;
import com.meituan.android.travel.buy.grouptour.network.OrderErrorMapper;
import com.meituan.android.travel.buy.grouptour.network.OrderErrorMapperV2;
import com.meituan.android.travel.buy.grouptour.network.OrderResponseParser;
import com.meituan.android.travel.buy.grouptour.network.OrderResponseParserV2;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourSubmitOrderRequestData;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public final class OrderSubmitModel extends RipperModel<OrderSubmitModel.OrderSubmitResult2> {
    /**
     * Patch hook passed to every PatchProxy check in this class. When a check reports support, the
     * call is dispatched to the patch and the original body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so a pending submission does not keep the Context alive. Once the Context has
     * been cleared, loadData sends nothing.
     */
    private WeakReference<Context> contextRef;
    /**
     * Request body handed unchanged to the service by loadData. The constructor leaves it null, so
     * it must be assigned before loadData is called.
     */
    public TravelGroupTourSubmitOrderRequestData orderRequest;
    /**
     * Handle to the latest submission. loadData replaces it on each call and destroy cancels it.
     */
    private Subscription subscription;

    /**
     * Outcome of one submission. On success, data holds the response and error is null. On
     * failure, error holds the Throwable and data stays null.
     */
    public static class OrderSubmitResult2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Throwable error;
        public GroupTourOrderResponseData data;

        /**
         * No return follows the dispatch here, so the empty body runs whether or not a patch is
         * present.
         */
        public OrderSubmitResult2() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7f0f9e2656b13cb262eaca4ee40fb7d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7f0f9e2656b13cb262eaca4ee40fb7d", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * tag and host go to RipperModel. loadData later reads host as this.host and sends no request
     * while it is null.
     */
    public OrderSubmitModel(String tag, Context context, RipperBlock host) {
        super(tag, host);
        if (PatchProxy.isSupport(new Object[]{tag, context, host}, this, changeQuickRedirect, false, "1c9869bd0c79706cd09ff2146f234433", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, host}, this, changeQuickRedirect, false, "1c9869bd0c79706cd09ff2146f234433", new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.orderRequest = null;
    }

    /**
     * Builds the commit request from account, location and orderRequest, then subscribes with
     * callbacks that always wrap the outcome in an OrderSubmitResult2 before calling setData.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4248fed3a3cf6af5a02a3c965b8cc6a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4248fed3a3cf6af5a02a3c965b8cc6a6", new Class[0], Void.TYPE);
            return;
        }
        // Without a live Context or a host, no request is made and setData is not called, so
        // observers receive no result for this call.
        if (this.contextRef != null && this.contextRef.get() != null && this.host != null) {
            final Context context = this.contextRef.get();
            // When no passport account is found, the order is still submitted, with an empty
            // originId and a null token.
            String originId = "";
            String token = null;
            PassportAccount passportAccount = PassportManager.getAccount(context);
            if (passportAccount != null) {
                originId = passportAccount.getOriginId(context);
                token = passportAccount.getToken(context);
            }
            Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", "/meilv/trade/order/mobile/commit/pay/v1");
            String cityId = "a";
            String token2 = token;
            // The location decides the variant. With a location, longitude and latitude are sent,
            // and the response passes through OrderResponseParser and OrderErrorMapper. Without
            // one, the overload without coordinates is used, with OrderResponseParserV2 and
            // OrderErrorMapperV2.
            Location location = LocationHolder.getInstance().getLocation();
            rx.Observable observable;
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // If GroupTourOrderApi has a patch registered for the variant with coordinates,
                // the patch supplies the observable and the service is not called here.
                if (PatchProxy.isSupport(new Object[]{originId, token2, new Double(longitude), new Double(latitude), cityId, headers, this.orderRequest}, null, GroupTourOrderApi.changeQuickRedirect, true, "615d610687a751e88d8483bbc9eb1d2e", 4611686018427387904L, new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Map.class, TravelGroupTourSubmitOrderRequestData.class}, rx.Observable.class)) {
                    observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{originId, token2, new Double(longitude), new Double(latitude), cityId, headers, this.orderRequest}, null, GroupTourOrderApi.changeQuickRedirect, true, "615d610687a751e88d8483bbc9eb1d2e", new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Map.class, TravelGroupTourSubmitOrderRequestData.class}, rx.Observable.class);
                } else {
                    // map converts the raw response into GroupTourOrderResponseData. onErrorReturn
                    // replaces a request failure with whatever OrderErrorMapper returns, so that
                    // value continues to the map step below instead of reaching the error callback
                    // directly.
                    observable = GroupTourOrderApi.getService().submitTicketOrderData(originId, token2, longitude, latitude, cityId, headers, this.orderRequest).map(OrderResponseParser.getInstance()).onErrorReturn(OrderErrorMapper.getInstance());
                }
            } else {
                // Same patch check for the variant without a location.
                if (PatchProxy.isSupport(new Object[]{originId, token2, "a", headers, this.orderRequest}, null, GroupTourOrderApi.changeQuickRedirect, true, "5c8ff614edc6bac4ec7373da884c83bb", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Map.class, TravelGroupTourSubmitOrderRequestData.class}, rx.Observable.class)) {
                    observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{originId, token2, "a", headers, this.orderRequest}, null, GroupTourOrderApi.changeQuickRedirect, true, "5c8ff614edc6bac4ec7373da884c83bb", new Class[]{String.class, String.class, String.class, Map.class, TravelGroupTourSubmitOrderRequestData.class}, rx.Observable.class);
                } else {
                    observable = GroupTourOrderApi.getService().submitTicketOrderData(originId, token2, "a", headers, this.orderRequest).map(OrderResponseParserV2.getInstance()).onErrorReturn(OrderErrorMapperV2.getInstance());
                }
            }
            // The request runs on an io thread and results arrive on the main thread. The host's
            // avoidStateLoss transformer is applied before the result is wrapped, and the
            // subscription is kept so destroy can cancel it.
            this.subscription = observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).map(new Func1<GroupTourOrderResponseData, OrderSubmitResult2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A null response becomes a RequestErrorException with code -1 and the localized
                // order-error text. RxJava routes an exception thrown inside map to the error
                // callback, so this case surfaces as result.error rather than as empty data.
                public final OrderSubmitResult2 call(GroupTourOrderResponseData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "98218773f829de70b544d9a9d1f33a68", 4611686018427387904L, new Class[]{GroupTourOrderResponseData.class}, OrderSubmitResult2.class)) {
                        return (OrderSubmitResult2) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "98218773f829de70b544d9a9d1f33a68", new Class[]{GroupTourOrderResponseData.class}, OrderSubmitResult2.class);
                    } else if (data == null) {
                        throw new RequestErrorException(-1, context.getString(R.string.trip_travel__order_error));
                    } else {
                        OrderSubmitResult2 result = new OrderSubmitResult2();
                        result.error = null;
                        result.data = data;
                        return result;
                    }
                }
            }).subscribe(new Action1<OrderSubmitResult2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(OrderSubmitResult2 result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "18328dd5f7d74ac64cb18160e10e6c65", 4611686018427387904L, new Class[]{OrderSubmitResult2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "18328dd5f7d74ac64cb18160e10e6c65", new Class[]{OrderSubmitResult2.class}, Void.TYPE);
                        return;
                    }
                    // Publishes the wrapped response to RipperModel listeners on the main thread.
                    OrderSubmitModel.this.setData(result);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "6914a54f4b724f04fe5d49fdf7fbf61a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "6914a54f4b724f04fe5d49fdf7fbf61a", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Any error that reaches this callback, including the -1 RequestErrorException
                    // from the map step, is wrapped with data left null.
                    OrderSubmitResult2 result = new OrderSubmitResult2();
                    result.error = error;
                    OrderSubmitModel.this.setData(result);
                }
            });
        }
    }

    /**
     * Returns false: nothing is restored from the saved Bundle.
     */
    public final boolean restoreState(Bundle savedInstanceState) {
        return false;
    }

    /**
     * Cancels a submission that is still running, so neither callback calls setData after
     * teardown. Later calls, or a call before loadData, find the subscription null or already
     * unsubscribed and do nothing.
     */
    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31769d56a8777d7d9c3f17d5fc1b8e24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31769d56a8777d7d9c3f17d5fc1b8e24", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
