/*
 * Submits a ticket order and follows it until its pay status is settled, then hands the model's
 * owner a single SubmitResult through setData. loadData builds the URL and headers and picks
 * confirmType from whether SharkPush can listen. It then chains the submit call through response
 * checks, order statistics and the status handling in handleCommitStatus. Depending on the
 * returned orderConfirmPayStatus, that handling passes the response on, fails, or resolves it
 * later. It resolves it either by polling the pay-status API (queryPayStatus, mergePayStatus,
 * retries) or by waiting for a SharkPush message (handleSharkPushOrder). The caller must set
 * submitRequest, and optionally apiPath, before loadData; destroy cancels the chain through the
 * stored subscription.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.nvnetwork.NvNetworkConfig;
import com.dianping.sharkpush.SharkPush;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.ordermonitor.ApiError;
import com.meituan.android.ordermonitor.OrderMonitor;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData.ResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.retrofit.exception.TicketSubmitException;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelLog;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The data type is SubmitResult. The Context is held weakly, so loadData, queryPayStatus and the
 * push branch of handleCommitStatus stop early once it has been collected.
 */
public class TravelTicketSubmitModel extends RipperModel<TravelTicketSubmitModel.SubmitResult> {

    /**
     * Read by PatchProxy.isSupport at the top of most methods. When a replacement is registered
     * for a method, accessDispatch runs it and the body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Submit endpoint, either relative or starting with "/meilv". When it is null or empty,
     * loadData uses the default commit path.
     */
    public String apiPath;
    public SubmitOrderRequestData submitRequest;

    /**
     * Static, so it holds the URL of the most recent loadData across all instances. That same URL
     * is registered as a TravelNetLogInterceptor rule.
     */
    public static String lastSubmitUrl;

    private WeakReference<Context> contextRef;
    /**
     * Assigned by loadData. destroy unsubscribes it, which stops the submit call, any pending poll
     * or retry delay, and any push wait still running.
     */
    private rx.Subscription subscription;

    public TravelTicketSubmitModel(String tag, Context context, RipperBlock block) {
        super(tag, block);
        if (PatchProxy.isSupport(new Object[]{tag, context, block}, this, changeQuickRedirect, false, "2eb0044f37da82700fc77d20d0a77bca",
                6917529027641081856L,
                new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, block}, this, changeQuickRedirect, false, "2eb0044f37da82700fc77d20d0a77bca",
                    new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
        } else {
            // Weak so that a pending submit does not keep the Context alive.
            this.contextRef = new WeakReference<>(context);
            // submitRequest starts null and has to be filled in before loadData runs. That
            // method writes into it and reads it without a null check.
            this.submitRequest = null;
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f28629726bb00f3d98e0732aa64b090f",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f28629726bb00f3d98e0732aa64b090f",
                    new Class[0], Void.TYPE);
        } else {
            Context context;
            // With no Context, nothing is sent and setData is never called, so the owner gets no
            // result for this call.
            if (this.contextRef == null || (context = this.contextRef.get()) == null) {
                return;
            }
            String token;
            String userId;
            PassportAccount account = PassportManager.getAccount(context);
            // A signed-out user still submits, with a null user id and an empty token.
            if (account != null) {
                token = account.getToken(context);
                userId = account.getUserId(context);
            } else {
                userId = null;
                token = "";
            }
            // Example: apiPath null or "" selects "trade/ticket/user/order/commit/v2", which the
            // steps below leave unchanged.
            String path = TextUtils.isEmpty(this.apiPath) ? "trade/ticket/user/order/commit/v2" : this.apiPath;
            // An apiPath that starts with "/meilv" loses that prefix. For example, "/meilv/trade/x"
            // becomes "/trade/x", and the next step turns that into "trade/x". Any other path,
            // including the default, is already relative.
            String relativePath = path.startsWith("/meilv") ? path.substring("/meilv".length()) : path;
            if (relativePath != null && relativePath.startsWith(File.separator)) {
                relativePath = relativePath.substring(1);
            }
            // Headers are computed from TravelUrlUtils.toLvyouPath of the relative path, while the
            // URL below appends the plain relative path to the base.
            Map fetchHeaders = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath(relativePath));
            // appId and unionId are written into the caller's request object. They are sent in the
            // body and also appear in the Gson dump that checkSubmitResponse reports on failure.
            this.submitRequest.appId = String.valueOf(NvNetworkConfig.appId());
            this.submitRequest.unionId = NvNetworkConfig.getUnionId();
            String url = "https://apitrip.example/meilv/" + relativePath;
            // Computed here, while the Context is at hand, and passed to the doOnNext step;
            // reportOrderStatistics takes the same key.
            String pageInfoKey = AppUtil.generatePageInfoKey(context);
            // A new manager for each submit. The readiness check, the push wait in
            // handleCommitStatus and the unsubscribe hook all share it.
            SharkPushManager sharkPushManager = new SharkPushManager();
            boolean sharkPushReady;
            if (PatchProxy.isSupport(new Object[]{"trip_trade_order_confirm"}, sharkPushManager, SharkPushManager.changeQuickRedirect, false, "1021e29bc86118a305bfe426328c148e",
                    4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                sharkPushReady = (Boolean) PatchProxy.accessDispatch(new Object[]{"trip_trade_order_confirm"}, sharkPushManager,
                        SharkPushManager.changeQuickRedirect, false, "1021e29bc86118a305bfe426328c148e", new Class[]{String.class},
                        boolean.class);
            } else {
                SharkPushManager.ensureUnionId();
                if (!SharkPush.isReady()) {
                    TravelLog.logIfDebug("TravelSharkPush", "SharkPush not ready");
                    sharkPushReady = false;
                } else {
                    // Registration for "trip_trade_order_confirm" runs on a new thread and ready
                    // is reported at once, so the request can go out before registration finishes.
                    new Thread(RegisterTask.create(sharkPushManager, "trip_trade_order_confirm")).start();
                    sharkPushReady = true;
                }
            }
            // confirm by shark push when it is listening, otherwise by polling the pay status
            if (sharkPushReady) {
                this.submitRequest.confirmType = 2;
            } else {
                this.submitRequest.confirmType = 1;
            }
            // Updated before the request starts, so the log rule registered next matches this
            // call's URL.
            lastSubmitUrl = url;
            TravelNetLogInterceptor.registerRule(lastSubmitUrl, new TravelNetLogInterceptor.MonitorRule("门票填单页", true, true));
            // Step order: the submit request, a subscribe hook, a map that turns the raw response
            // into ResponseData or throws, a statistics side effect, and a flatMap into the
            // status-dependent observable. After those come the host's lifecycle guard and an
            // unsubscribe hook built on sharkPushManager. Any exception thrown in map or flatMap
            // ends the chain in onError.
            this.subscription = (TravelTicketRetrofit.submitTicketOrder(url, fetchHeaders, userId, token, this.submitRequest).doOnSubscribe(
                    SubmitModelAction.create(this)).map(SubmitOrderFunc.create(this, context, url)).doOnNext(
                    SubmitResponseAction.create(pageInfoKey)).flatMap(
                    SubmitOrderResultFunc.create(this, sharkPushManager, context)).compose(host.avoidStateLoss()).doOnUnsubscribe
                    (SubmitAction.create(sharkPushManager))).subscribe(new rx.Subscriber<ResponseData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Empty on purpose. A result is set only from onNext or onError, so a chain that
                // completes without items leaves the model's data unchanged. This happens, for
                // example, when the Context is gone during the push wait.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f174bc8a71576b1154d2ee5fe0d9ad45",
                            4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f174bc8a71576b1154d2ee5fe0d9ad45",
                                new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    TravelLog.logError("TravelTicketSubmitModel", th, "something went wrong");
                    // A TicketSubmitException arrives with a SubmitResult already built, as in the
                    // partial-success case below. Any other error gets a fresh result whose data
                    // is null.
                    SubmitResult submitResult = th instanceof TicketSubmitException ? ((TicketSubmitException) th).submitInfo
                            : new SubmitResult();
                    submitResult.error = th;
                    // notifyError and notifySuccess both call setData. Subscribers tell them
                    // apart only by SubmitResult.error.
                    TravelTicketSubmitModel.notifyError(TravelTicketSubmitModel.this, submitResult);
                }

                @Override
                public void onNext(ResponseData responseData) {
                    if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "36e2ee83c92e556e05612f452fc600e4",
                            4611686018427387904L, new Class[]{ResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "36e2ee83c92e556e05612f452fc600e4",
                                new Class[]{ResponseData.class}, Void.TYPE);
                        return;
                    }
                    TravelLog.logIfDebug("TravelTicketSubmitModel", "everything is ok");
                    SubmitResult submitResult = new SubmitResult();
                    submitResult.data = responseData;
                    // Status 5 means only part of the order succeeded. The exception is thrown out
                    // of onNext, and RxJava's wrapping subscriber routes it to onError above. The
                    // owner therefore gets a result with error set, built from submitResult. Its
                    // message is the response's message, or a string resource when that is empty.
                    if (responseData.orderConfirmPayStatus == 5) {
                        TravelLog.logIfDebug("TravelTicketSubmitModel", "package partly ok");
                        throw new TicketSubmitException(900,
                                TextUtils.isEmpty(responseData.message) ? context.getString(
                                        R.string.trip_travel__order_part_success_message) : responseData
                                        .message, submitResult);
                    }
                    // Full success: error stays null and data holds the final response.
                    TravelTicketSubmitModel.notifySuccess(TravelTicketSubmitModel.this, submitResult);
                }
            });
        }
    }

    /**
     * Reads nothing from the Bundle and returns false on every call.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e19bca82b5f412d62d1b729a175b82",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e19bca82b5f412d62d1b729a175b82",
                    new Class[0], Void.TYPE);
            return;
        }
        // The base cleanup runs first. Unsubscribing then also fires the doOnUnsubscribe hooks
        // from loadData and handleCommitStatus. The field is nulled so that a second destroy skips
        // this block.
        super.destroy();
        TravelLog.logInfo("TravelTicketSubmitModel", "request is canceled");
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    /**
     * Matches a push message to this order by orderId alone. Example: a push for order 42 against
     * a response for order 41 yields false. Both arguments must be non-null, because their fields
     * are read directly.
     */
    public static Boolean isSameOrder(ResponseData responseData, SharkPushOrder sharkPushOrder) {
        return (Boolean) (PatchProxy.isSupport(new Object[]{responseData, sharkPushOrder}, null, changeQuickRedirect, true, "f300574c429d0d8a97768fdebc9cf557",
                4611686018427387904L, new Class[]{ResponseData.class, SharkPushOrder.class}, Boolean.class)
                ? PatchProxy.accessDispatch(new Object[]{responseData, sharkPushOrder}, null, changeQuickRedirect, true, "f300574c429d0d8a97768fdebc9cf557", new Class[]{ResponseData.class, SharkPushOrder.class}, Boolean.class)
                : Boolean.valueOf(sharkPushOrder.orderId == responseData.orderId));
    }

    /**
     * Converts a push-wait error into an order instead of failing the submit. A TimeoutException
     * is logged at debug level and anything else as an error. Both return a SharkPushOrder with
     * confirmStatus 3, which handleSharkPushOrder turns into a pay-status query with scene 2.
     */
    public static SharkPushOrder sharkPushFallbackOrder(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "eb7b21ecb05d8eaffd25abd338b2cfd3",
                4611686018427387904L, new Class[]{Throwable.class}, SharkPushOrder.class)) {
            return (SharkPushOrder) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "eb7b21ecb05d8eaffd25abd338b2cfd3", new Class[]{Throwable.class}, SharkPushOrder.class);
        }
        if (th instanceof TimeoutException) {
            TravelLog.logIfDebug("TravelTicketSubmitModel", "shark push timeout");
        } else {
            TravelLog.logError("TravelTicketSubmitModel", th, "");
        }
        // fall back to querying the pay status
        SharkPushOrder sharkPushOrder = new SharkPushOrder();
        sharkPushOrder.confirmStatus = 3;
        return sharkPushOrder;
    }

    /**
     * Casts obj and calls setData. obj must be a SubmitResult, or the cast throws
     * ClassCastException.
     */
    public static void notifyError(TravelTicketSubmitModel travelTicketSubmitModel, Object obj) {
        travelTicketSubmitModel.setData((SubmitResult) obj);
    }

    /**
     * Same body as notifyError. The two differ only in the SubmitResult their callers build.
     */
    public static void notifySuccess(TravelTicketSubmitModel travelTicketSubmitModel, Object obj) {
        travelTicketSubmitModel.setData((SubmitResult) obj);
    }

    /**
     * Reads submitRequest.travelDate, so submitRequest must be set by the time this runs.
     */
    public static void logCommitStart(TravelTicketSubmitModel travelTicketSubmitModel) {
        if (PatchProxy.isSupport(new Object[]{travelTicketSubmitModel}, null, changeQuickRedirect, true, "1d89c32be50c8a0e11fd3d27cecb2511",
                4611686018427387904L, new Class[]{TravelTicketSubmitModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel}, null, changeQuickRedirect, true, "1d89c32be50c8a0e11fd3d27cecb2511",
                    new Class[]{TravelTicketSubmitModel.class}, Void.TYPE);
            return;
        }
        TravelLog.logIfDebug("TravelTicketSubmitModel", "commit api start");
        LoganTracer.writeLog("TravelTicketSubmit", "request", "travelDate:" + travelTicketSubmitModel.submitRequest
                .travelDate);
    }

    /**
     * Turns the raw submit response into its data or an exception. A null response throws
     * RequestErrorException(-1) with the generic order-error string. A successful response returns
     * data, which may itself be null. Any other response is reported to OrderMonitor and thrown
     * with the server's status, code and message.
     */
    public static ResponseData checkSubmitResponse(TravelTicketSubmitModel travelTicketSubmitModel, Context context,
                                                   String url, SubmitOrderResponseData submitOrderResponseData) {
        if (PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, context, url, submitOrderResponseData}, null, changeQuickRedirect, true, "fb2b5dbde5c90c68a003c4496d770574",
                4611686018427387904L, new Class[]{TravelTicketSubmitModel.class, Context.class, String.class, SubmitOrderResponseData.class}, ResponseData.class)) {
            return (ResponseData) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, context, url, submitOrderResponseData}, null, changeQuickRedirect, true, "fb2b5dbde5c90c68a003c4496d770574", new Class[]{TravelTicketSubmitModel.class, Context.class, String.class, SubmitOrderResponseData.class}, ResponseData.class);
        } else if (submitOrderResponseData == null) {
            throw new RequestErrorException(-1, context.getString(R.string.trip_travel__order_error));
        } else if (submitOrderResponseData.isSuccess()) {
            // For a partial success (5), the top-level message is copied into data. onNext then
            // has it when it throws the partial-success exception.
            if (submitOrderResponseData.data != null && submitOrderResponseData.data.orderConfirmPayStatus == 5) {
                submitOrderResponseData.data.message = submitOrderResponseData.message;
            }
            return submitOrderResponseData.data;
        } else {
            ApiError apiError = new ApiError();
            apiError.module = "ticket";
            apiError.action = "order";
            apiError.url = url;
            // The whole request, including appId, unionId and confirmType set in loadData, is
            // serialized into the report as its param.
            apiError.param = TravelGsonHelper.getGson().toJson(travelTicketSubmitModel.submitRequest);
            apiError.code = String.valueOf(submitOrderResponseData.status);
            apiError.msg = submitOrderResponseData.getMessage();
            OrderMonitor.reportApiError(TravelTicketSubmitModel.class, "travel", apiError);
            RequestErrorException requestErrorException = new RequestErrorException(submitOrderResponseData.status, submitOrderResponseData.code, submitOrderResponseData
                    .message);
            // Only for status 4 with data present, data.errorCode is carried on the exception as
            // retryCount.
            if (4 == submitOrderResponseData.status && submitOrderResponseData.data != null) {
                requestErrorException.retryCount = submitOrderResponseData.data.errorCode;
            }
            throw requestErrorException;
        }
    }

    /**
     * Writes dealId and orderId under "deal_Id" and "order_id" to the "travel" channel, under the
     * page key captured in loadData. responseData must be non-null.
     */
    public static void reportOrderStatistics(String pageInfoKey, ResponseData responseData) {
        if (PatchProxy.isSupport(new Object[]{pageInfoKey, responseData}, null, changeQuickRedirect, true, "48d31807685d1d8f63584507acf8f5b3",
                4611686018427387904L, new Class[]{String.class, ResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageInfoKey, responseData}, null, changeQuickRedirect, true, "48d31807685d1d8f63584507acf8f5b3",
                    new Class[]{String.class, ResponseData.class}, Void.TYPE);
            return;
        }
        Map hashMap = new HashMap();
        hashMap.put("deal_Id", responseData.dealId);
        hashMap.put("order_id", responseData.orderId);
        Statistics.getChannel("travel").writeBizOrder(pageInfoKey, "b_sa91tgk9", hashMap);
    }

    /**
     * Chooses how the order is confirmed from orderConfirmPayStatus. Statuses 1 and 5 pass through
     * unchanged, 2 fails, 3 polls the pay-status API and 4 waits for a SharkPush message. Any
     * other value fails with code -1. Failures use distinct negative codes: -1 generic, -2 here,
     * -3 from mergePayStatus and -4 from handleSharkPushOrder.
     */
    public static rx.Observable handleCommitStatus(TravelTicketSubmitModel travelTicketSubmitModel, SharkPushManager sharkPushManager, Context context,
                                       ResponseData responseData) {
        if (PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, sharkPushManager, context, responseData}, null, changeQuickRedirect, true, "b5a184c9aaa692dc21c3f9058a5e0829",
                4611686018427387904L, new Class[]{TravelTicketSubmitModel.class, SharkPushManager.class, Context.class, ResponseData.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, sharkPushManager, context, responseData}, null, changeQuickRedirect, true, "b5a184c9aaa692dc21c3f9058a5e0829", new Class[]{TravelTicketSubmitModel.class, SharkPushManager.class, Context.class, ResponseData.class}, rx.Observable.class);
        }
        rx.Observable result;
        TravelLog.logIfDebug("TravelTicketSubmitModel", "commit api success, confirmStatus: " + responseData.orderConfirmPayStatus);
        switch (responseData.orderConfirmPayStatus) {
            case 1:
            case 5:
                result = rx.Observable.just(responseData);
                break;
            case 2:
                throw new RequestErrorException(-2, context.getString(R.string.trip_travel__order_error));
            case 3:
                // Scene 1 marks polling chosen directly; handleSharkPushOrder uses scene 2 after a
                // push fallback. The 60-second timeout covers every poll and retry delay together.
                result = travelTicketSubmitModel.queryPayStatus(responseData, 1, !TravelCompatUtils.isCollectionEmpty(travelTicketSubmitModel.submitRequest.packages)).timeout(60,
                        TimeUnit.SECONDS);
                break;
            case 4: {
                rx.Observable pushObservable;
                if (PatchProxy.isSupport(new Object[0], sharkPushManager, SharkPushManager.changeQuickRedirect, false, "bff82ae49ce14e4081f4481847968e33",
                        4611686018427387904L, new Class[0], rx.Observable.class)) {
                    pushObservable = (rx.Observable) PatchProxy.accessDispatch(new Object[0], sharkPushManager, SharkPushManager.changeQuickRedirect, false,
                            "bff82ae49ce14e4081f4481847968e33", new Class[0], rx.Observable.class);
                } else {
                    // Unsubscribing from the message stream unregisters the listener through
                    // UnregisterAction, so destroy or the chain's end stops listening.
                    pushObservable = SharkPushManager.getMessageSubject(sharkPushManager).asObservable().doOnUnsubscribe(UnregisterAction.create(sharkPushManager));
                }
                // Computed once and passed both to polling and to push handling. With packages,
                // both copy tradeNo, payToken and message into the response.
                boolean hasPackages = !TravelCompatUtils.isCollectionEmpty(travelTicketSubmitModel.submitRequest.packages);
                rx.Observable sharkPushResult;
                if (PatchProxy.isSupport(new Object[]{pushObservable, responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0)}, travelTicketSubmitModel, changeQuickRedirect, false,
                        "05d6e545d61576d9f0e003360377b6d6", 4611686018427387904L,
                        new Class[]{rx.Observable.class, ResponseData.class, Boolean.TYPE}, rx.Observable.class)) {
                    sharkPushResult = (rx.Observable) PatchProxy.accessDispatch(new Object[]{pushObservable, responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0)}, travelTicketSubmitModel,
                            changeQuickRedirect, false, "05d6e545d61576d9f0e003360377b6d6",
                            new Class[]{rx.Observable.class, ResponseData.class, Boolean.TYPE}, rx.Observable.class);
                } else if (travelTicketSubmitModel.contextRef.get() == null) {
                    sharkPushResult = rx.Observable.empty();
                } else {
                    // Each push message is mapped from bytes to an order on the computation
                    // scheduler and filtered against this response. Pushes for other orders are
                    // dropped while waiting.
                    rx.Observable matchedOrders = pushObservable.doOnSubscribe(ClearSubmitAction.getInstance()).observeOn(rx.schedulers.Schedulers.computation())
                            .map(SubmitBytesMapper.getInstance()).filter(SharkPushHandler.create(responseData));
                    // wait time from the server, 5 seconds when it is missing or out of range
                    int sharkPushWaitTime = responseData.sharkPushWaitTime;
                    // The wait is clamped: 0, a negative value or 25 becomes 5 seconds, while 12
                    // stays 12. onErrorReturn converts the timeout into a single order, and
                    // take(1) keeps only the first matched or fallback order before flatMap
                    // resolves it.
                    sharkPushResult = matchedOrders.timeout(sharkPushWaitTime <= 0 || sharkPushWaitTime > 20 ? 5 : sharkPushWaitTime,
                            TimeUnit.SECONDS).onErrorReturn(SubmitErrorHandler.getInstance()).take(1)
                            .flatMap(SharkPushOrderFunc.create(travelTicketSubmitModel, responseData, hasPackages));
                }
                // The outer 60-second limit also bounds any pay-status polling that
                // handleSharkPushOrder starts after the push wait.
                result = sharkPushResult.timeout(60, TimeUnit.SECONDS);
                break;
            }
            default:
                throw new RequestErrorException(-1, context.getString(R.string.trip_travel__order_error));
        }
        return result;
    }

    /**
     * Unregisters the manager's listener and logs that listening stopped.
     */
    public static void stopSharkPushListening(SharkPushManager sharkPushManager) {
        if (PatchProxy.isSupport(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "ba752930c5c1ec07d62219a76a828f30",
                4611686018427387904L, new Class[]{SharkPushManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "ba752930c5c1ec07d62219a76a828f30", new Class[]{SharkPushManager.class}, Void.TYPE);
            return;
        }
        TravelLog.logIfDebug("TravelTicketSubmitModel", "shark push listening stop");
        sharkPushManager.unregister();
    }

    /**
     * Only writes a debug log; no timer is started here.
     */
    public static void startSharkPushCountdown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0c6207c2d3965b20caff28015f8c5d3f",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0c6207c2d3965b20caff28015f8c5d3f", new Class[0], Void.TYPE);
            return;
        }
        TravelLog.logIfDebug("TravelTicketSubmitModel", "shark push begin to count down");
    }

    public static SharkPushOrder parseSharkPushOrder(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "dbef46f572bfece9976dfedbbf5de297",
                4611686018427387904L, new Class[]{byte[].class}, SharkPushOrder.class)) {
            return (SharkPushOrder) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "dbef46f572bfece9976dfedbbf5de297", new Class[]{byte[].class}, SharkPushOrder.class);
        }
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        // Malformed JSON makes Gson throw instead of returning an order.
        String json = new String(bytes);
        TravelLog.logIfDebug("TravelTicketSubmitModel", "shark push order received");
        return TravelGsonHelper.getGson().fromJson(json, SharkPushOrder.class);
    }

    /**
     * Polls the pay-status API for responseData.orderId. The request is signed with the current
     * account, or with a null user and empty token when signed out. It completes empty if the
     * Context is gone. The reply is unwrapped, merged into responseData, and re-sent through
     * retryWhen whenever an error reaches RetryDelayFunc.
     */
    private rx.Observable<ResponseData> queryPayStatus(@NonNull ResponseData responseData, int queryScene, boolean hasPackages) {
        if (PatchProxy.isSupport(new Object[]{responseData, new Integer(queryScene), new Byte(hasPackages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3102697681ad2fa247e2e58d9d0585cf",
                4611686018427387904L,
                new Class[]{ResponseData.class, Integer.TYPE, Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{responseData, new Integer(queryScene), new Byte(hasPackages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3102697681ad2fa247e2e58d9d0585cf", new Class[]{ResponseData.class, Integer.TYPE, Boolean.TYPE}, rx.Observable.class);
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return rx.Observable.empty();
        }
        String userId = null;
        String token = "";
        PassportAccount account = PassportManager.getAccount(context);
        if (account != null) {
            token = account.getToken(context);
            userId = account.getUserId(context);
        }
        // The pay-status request takes no URL argument here; its headers are computed from the
        // fixed paystatus query path.
        return TravelTicketRetrofit.getOrderSubmitStatus(HeaderMapUtils.fetchHeaders("POST",
                TravelUrlUtils.toLvyouPath("trade/ticket/user/order/commit/paystatus/query/v1")), userId, token, responseData.orderId, queryScene, hasPackages)
                .doOnSubscribe(SubmitCleanupAction.getInstance())
                .map(OrderStateConfirmFunc.getInstance())
                .map(OrderConfirmResultFunc.create(responseData, hasPackages))
                .retryWhen(new RetryDelayFunc());
    }

    /**
     * Only writes an info log marking the start of a pay-status call.
     */
    public static void logPayStatusStart() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10bff115105c63ecb42da73042aae783",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10bff115105c63ecb42da73042aae783", new Class[0], Void.TYPE);
            return;
        }
        TravelLog.logInfo("TravelTicketSubmitModel", "paystatus api start");
    }

    /**
     * Merges a pay-status reply into the submit response. Status 1 keeps it, and 4 marks it as
     * partial success (5). Status 2 fails with -3, and 3 throws PayStatusRetryException so
     * retryWhen re-polls. Example: a reply with status 3 and retryInterval 2 throws
     * PayStatusRetryException(2) and returns nothing. payStatus must be non-null.
     */
    public static ResponseData mergePayStatus(ResponseData responseData, boolean hasPackages, OrderStateConfirmResponseData.ResponseData payStatus) {
        if (PatchProxy.isSupport(new Object[]{responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0), payStatus}, null, changeQuickRedirect, true, "81f99cd6d9d1aefced7dadaab5ebc2ef",
                4611686018427387904L, new Class[]{ResponseData.class, Boolean.TYPE,
                        OrderStateConfirmResponseData.ResponseData.class}, ResponseData.class)) {
            return (ResponseData) PatchProxy.accessDispatch(new Object[]{responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0), payStatus}, null, changeQuickRedirect, true, "81f99cd6d9d1aefced7dadaab5ebc2ef", new Class[]{ResponseData.class, Boolean.TYPE, OrderStateConfirmResponseData.ResponseData.class}, ResponseData.class);
        }
        TravelLog.logInfo("TravelTicketSubmitModel", "paystatus api success, orderConfirmPayStatus: " + payStatus.orderConfirmPayStatus);
        switch (payStatus.orderConfirmPayStatus) {
            case 1:
                break;
            case 2:
                throw new RequestErrorException(-3, payStatus.message);
            case 3:
                throw new PayStatusRetryException(payStatus.retryInterval);
            case 4:
                // Mapped to 5 so that onNext in loadData takes the partial-success path.
                responseData.orderConfirmPayStatus = 5;
                break;
            default:
                throw new RequestErrorException(-1, payStatus.message);
        }
        // Payment fields are copied only for package orders. Otherwise the submit response's own
        // fields are kept.
        if (hasPackages) {
            responseData.tradeNo = payStatus.tradeNo;
            responseData.payToken = payStatus.payToken;
            responseData.message = payStatus.message;
        }
        return responseData;
    }

    /**
     * Unwraps a pay-status reply. null throws -1 with an empty message, success returns data, and
     * any other reply throws -1 with the server's message.
     */
    public static OrderStateConfirmResponseData.ResponseData extractPayStatus(OrderStateConfirmResponseData orderStateConfirmResponseData) {
        if (PatchProxy.isSupport(new Object[]{orderStateConfirmResponseData}, null, changeQuickRedirect, true, "6976816cf4cd014d253a188c109c2b4a",
                4611686018427387904L, new Class[]{OrderStateConfirmResponseData.class}, OrderStateConfirmResponseData.ResponseData.class)) {
            return (OrderStateConfirmResponseData.ResponseData) PatchProxy.accessDispatch(new Object[]{orderStateConfirmResponseData}, null, changeQuickRedirect, true, "6976816cf4cd014d253a188c109c2b4a", new Class[]{OrderStateConfirmResponseData.class}, OrderStateConfirmResponseData.ResponseData.class);
        } else if (orderStateConfirmResponseData == null) {
            throw new RequestErrorException(-1, "");
        } else if (orderStateConfirmResponseData.isSuccess()) {
            return orderStateConfirmResponseData.data;
        } else {
            throw new RequestErrorException(-1, orderStateConfirmResponseData.message);
        }
    }

    /**
     * Resolves the first matched push order, or the fallback order from a timeout or error. Status
     * 2 fails with -4. Status 3 falls back to polling with scene 2. Statuses 1 and 5 emit the
     * updated response, and anything else fails with -1. A null order throws -1.
     */
    public static rx.Observable handleSharkPushOrder(TravelTicketSubmitModel travelTicketSubmitModel, ResponseData responseData, boolean hasPackages, SharkPushOrder sharkPushOrder) {
        if (PatchProxy.isSupport(new Object[]{travelTicketSubmitModel, responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0), sharkPushOrder}, null, changeQuickRedirect, true, "e3d8c5a157028cb22475cc94f6e8ad08",
                4611686018427387904L,
                new Class[]{TravelTicketSubmitModel.class, ResponseData.class, Boolean.TYPE, SharkPushOrder.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{travelTicketSubmitModel, responseData, new Byte(hasPackages ? (byte) 1 : (byte) 0), sharkPushOrder}, null, changeQuickRedirect, true, "e3d8c5a157028cb22475cc94f6e8ad08", new Class[]{TravelTicketSubmitModel.class, ResponseData.class, Boolean.TYPE, SharkPushOrder.class}, rx.Observable.class);
        } else if (sharkPushOrder == null) {
            throw new RequestErrorException(-1, "");
        } else {
            switch (sharkPushOrder.confirmStatus) {
                case 1:
                    break;
                case 2:
                    throw new RequestErrorException(-4, sharkPushOrder.message);
                case 3:
                    return travelTicketSubmitModel.queryPayStatus(responseData, 2, hasPackages);
                case 5:
                    responseData.orderConfirmPayStatus = 5;
                    break;
                default:
                    throw new RequestErrorException(-1, sharkPushOrder.message);
            }
            responseData.orderConfirmPayStatus = sharkPushOrder.confirmStatus;
            // As in mergePayStatus, payment fields come from the push message only for package
            // orders.
            if (hasPackages) {
                responseData.tradeNo = sharkPushOrder.tradeNo;
                responseData.payToken = sharkPushOrder.payToken;
                responseData.message = sharkPushOrder.message;
            }
            return rx.Observable.just(responseData);
        }
    }

    /**
     * The single value passed to setData. On success error is null and data is set. On failure
     * error is set, and data is non-null only when the exception supplied a result.
     */
    public static class SubmitResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Throwable error;
        public ResponseData data;

        public SubmitResult() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1f93a7b1da02d873b0ec45f71766605",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1f93a7b1da02d873b0ec45f71766605",
                        new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Signals "not settled yet, try again" from mergePayStatus. It carries the server's
     * retryInterval to the retry handler.
     */
    static final class PayStatusRetryException extends RuntimeException {
        public long retryInterval;

        public PayStatusRetryException(long retryInterval) {
            this.retryInterval = retryInterval;
        }
    }

    /**
     * retryWhen handler for queryPayStatus. Each error is flat-mapped through
     * PayStatusRetryHandler, which decides whether a retry follows.
     */
    static final class RetryDelayFunc implements rx.functions.Func1<rx.Observable<? extends Throwable>, rx.Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RetryDelayFunc() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bb91184cc71b11a8cefe01bcc2da727",
                    6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bb91184cc71b11a8cefe01bcc2da727",
                        new Class[0], Void.TYPE);
            }
        }

        @Override
        public final rx.Observable<?> call(rx.Observable<? extends Throwable> errors) {
            return PatchProxy.isSupport(new Object[]{errors}, this, changeQuickRedirect, false, "baa097f4ecc77308dc74468d3c77ec63",
                    4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{errors}, this, changeQuickRedirect, false,
                    "baa097f4ecc77308dc74468d3c77ec63", new Class[]{rx.Observable.class}, rx.Observable.class)
                    : errors.flatMap(PayStatusRetryHandler.getInstance());
        }
    }

    @Keep
    public static class SharkPushOrder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * handleSharkPushOrder reads 1, 2, 3 and 5; sharkPushFallbackOrder sets 3.
         */
        public int confirmStatus;
        public String message;
        /**
         * Compared with ResponseData.orderId in isSameOrder to match a push to its order.
         */
        public long orderId;
        public String payToken;
        public String tradeNo;
    }
}
