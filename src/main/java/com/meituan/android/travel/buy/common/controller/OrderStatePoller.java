/*
 * Polls the server for an order's confirm-and-pay status and reports the outcome to an
 * OrderStateCallback. schedulePoll posts a delayed task on a main-looper Handler, and the task
 * fetches a status Observable from the OrderStateModel on the io scheduler and handles the reply
 * on the main thread. Status 1 leads to onSuccess, 2 to onFailure, and 3 to another schedulePoll
 * with the server's retry interval, so the chain repeats until a final status, an error, or a
 * minute past startTime. Each step reads the activity through a weak reference and stops quietly
 * once it is gone.
 */
package com.meituan.android.travel.buy.common.controller;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.buy.common.model.OrderStateModel;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.ticket.controller.order.bean.OrderSubmitResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;

public final class OrderStatePoller {

    /**
     * Robust patch hook read by every PatchProxy.isSupport check; when a check reports support,
     * accessDispatch runs in place of the code that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long timeoutMillis;
    private long defaultDelayMillis;
    /**
     * Created on the first schedulePoll from the activity's main looper and reused afterwards, so
     * every poll task runs on the UI thread.
     */
    private Handler handler;
    OrderStateModel orderModel;
    /**
     * Not set by the constructor; while it is null, a status-1 reply goes to onSuccess as
     * received, with no pay data filled in.
     */
    OrderSubmitResult submitResult;
    /**
     * Weak so pending polls do not keep the activity alive; each step re-reads it and stops if it
     * has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * May be null; every report below checks it first, while status 3 keeps polling regardless.
     */
    public OrderStateCallback callback;
    OrderStateConfirmResponseData confirmResponse;
    /**
     * Start of the one-minute window in ServerTime milliseconds. The constructor does not set it,
     * so a caller must assign it before the first schedulePoll; left at 0, the elapsed time is
     * already far past 60000 and the first call reports onTimeout.
     */
    public long startTime;

    /**
     * Only stores its arguments and fixed values; nothing is polled until the first schedulePoll
     * call.
     */
    public OrderStatePoller(Activity activity, OrderStateModel orderStateModel, OrderStateCallback callback2) {
        if (PatchProxy.isSupport(new Object[]{activity, orderStateModel, callback2}, this, changeQuickRedirect, false, "828b1eafe6c1b9b50fc8643cd392a971", 6917529027641081856L, new Class[]{Activity.class, OrderStateModel.class, OrderStateCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderStateModel, callback2}, this, changeQuickRedirect, false, "828b1eafe6c1b9b50fc8643cd392a971", new Class[]{Activity.class, OrderStateModel.class, OrderStateCallback.class}, Void.TYPE);
            return;
        }
        this.timeoutMillis = 60000;
        this.defaultDelayMillis = 500;
        this.activityRef = new WeakReference<>(activity);
        this.orderModel = orderStateModel;
        this.callback = callback2;
        this.handler = null;
    }

    /**
     * Posts one status request after delay ms unless the activity is gone or the window has
     * passed; outside code calls it to start, and onNext calls it again for status 3.
     */
    public void schedulePoll(long delay) {
        if (PatchProxy.isSupport(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "c4b3c0096ba259ffa8dfc9bfe3b16971", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "c4b3c0096ba259ffa8dfc9bfe3b16971", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (this.activityRef != null) {
            Activity activity = this.activityRef.get();
            // With no activity left, nothing is posted and no callback fires, so the chain just
            // ends.
            if (activity != null) {
                // Stop polling once a minute has passed since startTime
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7a0d7ae2668306e510e777c69bda2c0", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7a0d7ae2668306e510e777c69bda2c0", new Class[0], Boolean.TYPE)).booleanValue() : ServerTime.currentTimeMillis() - this.startTime >= 60000L) {
                    // A timeout is reported once and not retried; with a null callback polling
                    // stops without notice.
                    if (this.callback != null) {
                        this.callback.onTimeout();
                        return;
                    }
                    return;
                }
                // Out-of-range delays fall back to 500 ms: a retryInterval of 0 or -1 gives 500,
                // 2000 stays 2000, 90000 gives 500. This runs after the timeout test, so a poll
                // may still fire slightly past the minute; the timeout is noticed at the next
                // schedulePoll call.
                if (delay <= 0 || delay >= 60000L) {
                    delay = 500L;
                }
                if (this.handler == null) {
                    this.handler = new Handler(activity.getMainLooper());
                }
                this.handler.postDelayed(new Runnable() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac10601848843d2ed63c8dc4e6621f24", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac10601848843d2ed63c8dc4e6621f24", new Class[0], Void.TYPE);
                        } else if (OrderStatePoller.this.activityRef != null) {
                            // Re-read when the task fires, since the activity may have been
                            // collected during the delay.
                            Activity activity = OrderStatePoller.this.activityRef.get();
                            if (activity != null) {
                                final Activity activity2 = activity;
                                // A null Observable ends polling here with no callback.
                                Observable<OrderStateConfirmResponseData> stateObservable = OrderStatePoller.this.orderModel.getStateObservable();
                                if (stateObservable != null) {
                                    (stateObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())).subscribe(new Subscriber<OrderStateConfirmResponseData>() {

                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onCompleted() {
                                        }

                                        @Override
                                        public final void onError(Throwable th) {
                                            // Any error counts as a timeout, reported only while
                                            // the activity is alive and not finishing.
                                            if (activity2 != null && !activity2.isFinishing() && OrderStatePoller.this.callback != null) {
                                                OrderStatePoller.this.callback.onTimeout();
                                            }
                                        }

                                        @Override
                                        public final void onNext(OrderStateConfirmResponseData orderStateConfirmResponseData) {
                                            if (PatchProxy.isSupport(new Object[]{orderStateConfirmResponseData}, this, changeQuickRedirect, false, "142e1e77bc9731fb3b13c45c451f89a1", 4611686018427387904L, new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{orderStateConfirmResponseData}, this, changeQuickRedirect, false, "142e1e77bc9731fb3b13c45c451f89a1", new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE);
                                            } else if (activity2 != null && !activity2.isFinishing()) {
                                                // Replies arriving after the activity began
                                                // finishing are dropped without any callback.
                                                OrderStatePoller orderStatePoller = OrderStatePoller.this;
                                                if (PatchProxy.isSupport(new Object[]{orderStateConfirmResponseData}, orderStatePoller, OrderStatePoller.changeQuickRedirect, false, "a84c57f3a455394603d64a4b1595888f", 4611686018427387904L, new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatch(new Object[]{orderStateConfirmResponseData}, orderStatePoller, OrderStatePoller.changeQuickRedirect, false, "a84c57f3a455394603d64a4b1595888f", new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE);
                                                    return;
                                                }
                                                orderStatePoller.confirmResponse = orderStateConfirmResponseData;
                                                // A null reply counts as a timeout.
                                                if (orderStatePoller.confirmResponse == null) {
                                                    if (orderStatePoller.callback != null) {
                                                        orderStatePoller.callback.onTimeout();
                                                    }
                                                } else if (!orderStatePoller.confirmResponse.isSuccess() && orderStatePoller.callback != null) {
                                                    // A reply whose isSuccess is false goes to onFailure
                                                    // with the server message before its status is read.
                                                    orderStatePoller.callback.onFailure(orderStateConfirmResponseData.message);
                                                } else {
                                                    // orderConfirmPayStatus picks the outcome; any value
                                                    // other than 1, 2 or 3 ends polling with no
                                                    // callback.
                                                    switch (orderStatePoller.confirmResponse.data.orderConfirmPayStatus) {
                                                        // Confirmed: hand over for payment, filling in missing pay data from the submit result
                                                        case 1:
                                                            if (orderStatePoller.callback != null) {
                                                                if (PatchProxy.isSupport(new Object[]{orderStateConfirmResponseData}, orderStatePoller, OrderStatePoller.changeQuickRedirect, false, "d1455461e22c85d4b975c38ceb52d535", 4611686018427387904L, new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE)) {
                                                                    PatchProxy.accessDispatch(new Object[]{orderStateConfirmResponseData}, orderStatePoller, OrderStatePoller.changeQuickRedirect, false, "d1455461e22c85d4b975c38ceb52d535", new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE);
                                                                } else if (!(orderStatePoller.submitResult == null || orderStateConfirmResponseData == null)) {
                                                                    // Pay data is filled in only when the reply
                                                                    // succeeded and payToken or tradeNo is empty, and
                                                                    // then all three fields, orderId included, are
                                                                    // overwritten; e.g. payToken "abc" with tradeNo ""
                                                                    // takes payToken, tradeNo and orderId all from
                                                                    // submitResult.
                                                                    if (orderStateConfirmResponseData.isSuccess() && (TextUtils.isEmpty(orderStateConfirmResponseData.data.payToken) || TextUtils.isEmpty(orderStateConfirmResponseData.data.tradeNo))) {
                                                                        orderStateConfirmResponseData.data.payToken = orderStatePoller.submitResult.getPayToken();
                                                                        orderStateConfirmResponseData.data.tradeNo = orderStatePoller.submitResult.getTradeNo();
                                                                        orderStateConfirmResponseData.data.orderId = orderStatePoller.submitResult.getOrderId();
                                                                    }
                                                                }
                                                                // Called whether or not anything was filled in, with
                                                                // the same reply object, possibly changed in place.
                                                                orderStatePoller.callback.onSuccess(orderStateConfirmResponseData);
                                                                return;
                                                            }
                                                            return;
                                                        case 2:
                                                            if (orderStatePoller.callback != null) {
                                                                // Status 2 passes the server message, which may be
                                                                // null, to onFailure.
                                                                orderStatePoller.callback.onFailure(orderStatePoller.confirmResponse.message);
                                                                return;
                                                            }
                                                            return;
                                                        // Still pending: poll again after the server's retry interval
                                                        case 3:
                                                            // retryInterval goes through the same clamp and
                                                            // one-minute test, so no new poll is posted once a
                                                            // minute has passed since startTime.
                                                            orderStatePoller.schedulePoll(orderStatePoller.confirmResponse.data.retryInterval);
                                                            return;
                                                        default:
                                                            return;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, delay);
            }
        }
    }

    /**
     * Outcomes of a poll: onSuccess gets the confirmed reply, onFailure a message, and onTimeout
     * covers the elapsed window, request errors and null replies. onStart is not called by
     * OrderStatePoller itself.
     */
    public interface OrderStateCallback {
        void onFailure(String str);

        void onStart();

        void onSuccess(OrderStateConfirmResponseData orderStateConfirmResponseData);

        void onTimeout();
    }
}
