/*
 * Submits a ticket booking order. When the server reports the payment confirmation as pending, it
 * polls the pay status until that status settles, then hands the outcome to the host block as a
 * SubmitResult. loadData() builds one RxJava chain: the POST commit request, a trace on subscribe,
 * checkSubmitResponse to unwrap or reject the envelope, an order statistics write, and then
 * handlePayStatus, which may switch to the query built by pollPayStatus. Each emitted result or
 * error ends in a setData call from the subscriber. requestData must be set before loadData(), and
 * destroy() cancels the chain through the stored subscription.
 */
package com.meituan.android.travel.buy.book.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.ordermonitor.ApiError;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.book.retrofit.bean.BookOrderRequestData;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.SubmitOrderResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.utils.TravelLog;
import com.meituan.android.travel.utils.trace.LoganTracer;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TicketBookOrderModel extends com.meituan.android.hplus.ripper.model.BaseModel<TicketBookOrderModel.SubmitResult> {
    /**
     * Set by loadData() to the running submit chain and unsubscribed by destroy().
     */
    private rx.Subscription subscription;
    /**
     * Request body for the commit. It is null after construction, so it must be assigned before
     * loadData(), which writes appId, unionId and confirmType = 1 into it. traceCommitStart also
     * reads it, and a failed commit serializes it to JSON for the error report.
     */
    public BookOrderRequestData requestData;
    /**
     * Optional commit path. When it is empty, loadData() falls back to the default commit v2 path.
     */
    public String apiPath;
    /**
     * Held weakly. If the context is gone, loadData() sends nothing and pollPayStatus issues no query.
     */
    private WeakReference<Context> contextRef;

    /**
     * Value passed to setData(): onNext fills only orderData, and onError fills only error.
     */
    public static class SubmitResult {
        public SubmitOrderResponseData.ResponseData orderData;

        public Throwable error;
    }

    public TicketBookOrderModel(String name, Context context, com.meituan.android.hplus.ripper.block.RipperBlock block) {
        super(name, block);
        this.contextRef = new WeakReference<>(context);
        this.requestData = null;
    }
    
    /**
     * Always returns false, so no saved state is restored.
     */
    public final boolean restoreState(Bundle savedInstanceState) {
        return false;
    }
    
    @Override
    public final void destroy() {
        // If the submit chain is still running, it is cancelled; that unsubscribe also fires the
        // chain's doOnUnsubscribe action. The field is cleared only inside that branch.
        super.destroy();
        TravelLog.logInfo("TravelTicketBookOrderModel", "request is canceled");
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
    
    public final void loadData() {
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                com.meituan.hotel.android.compat.passport.PassportAccount userCenter = com.meituan.hotel.android.compat.passport.PassportManager.getAccount(context);
                String userName = "";
                String loginToken = null;
                // With no account, the request is sent with an empty user name and a null token.
                if (userCenter != null) {
                    userName = userCenter.getUserName(context);
                    loginToken = userCenter.getToken(context);
                }
                String path;
                if (TextUtils.isEmpty(this.apiPath)) {
                    path = "trade/ticket/user/order/commit/v2";
                } else {
                    path = this.apiPath;
                }
                // strip the "/meilv" prefix and a leading separator to get the path relative to the gateway
                String relativePath = path;
                // Example: "/meilv/trade/x" loses six characters and becomes "/trade/x", then the
                // separator check below turns it into "trade/x". The default path has neither
                // prefix and is used as is.
                if (path.startsWith("/meilv")) {
                    relativePath = path.substring(6);
                }
                if (relativePath != null && relativePath.startsWith(File.separator)) {
                    relativePath = relativePath.substring(1);
                }
                // Headers are computed from the relative path mapped through toLvyouPath, while
                // the request itself goes to realUrl, built below.
                Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath(relativePath));
                this.requestData.appId = String.valueOf(com.dianping.nvnetwork.NvNetworkConfig.appId());
                this.requestData.unionId = com.dianping.nvnetwork.NvNetworkConfig.getUnionId();
                // realUrl is also handed to SubmitResponseMapper, so a failed response is reported
                // with the full URL.
                String realUrl = new StringBuilder("https://apitrip.example/meilv/").append(relativePath).toString();
                String pageInfoKey = AppUtil.generatePageInfoKey(context);
                this.requestData.confirmType = 1;
                // Step order: trace on subscribe, unwrap or throw in checkSubmitResponse, write
                // statistics only for unwrapped data, then flatMap into handlePayStatus. An
                // exception in any step skips the later steps and reaches onError. The host's
                // avoidStateLoss transformer wraps the chain, and the final doOnUnsubscribe runs
                // when the subscription ends, including through destroy().
                rx.Observable observable = TravelTicketRetrofit.submitBookOrder2(realUrl, headers, userName, loginToken, this.requestData).doOnSubscribe(CommitStartAction.create(this)).map(SubmitResponseMapper.create(this, context, realUrl)).doOnNext(OrderStatisticsAction.create(pageInfoKey)).flatMap(PayStatusMapper.create(this, context)).compose(this.host.avoidStateLoss()).doOnUnsubscribe(RippleDismissAction.getInstance());
                this.subscription = observable.subscribe(new rx.Subscriber<SubmitOrderResponseData.ResponseData>() {

                    @Override
                    public void onCompleted() {
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        TravelLog.logError("TravelTicketBookOrderModel", e, new Object[] { "something went wrong" });
                        SubmitResult result = new SubmitResult();
                        result.error = e;
                        TicketBookOrderModel.this.setData(result);
                    }
    
                    @Override
                    public void onNext(SubmitOrderResponseData.ResponseData responseData) {
                        TravelLog.logIfDebug("TravelTicketBookOrderModel", "everything is ok");
                        SubmitResult result = new SubmitResult();
                        result.orderData = responseData;
                        TicketBookOrderModel.this.setData(result);
                    }
                });
            }
        }
    }
    
    /**
     * Runs on subscribe via CommitStartAction. It reads requestData.travelDate, so requestData
     * must be non-null.
     */
    public static void traceCommitStart(TicketBookOrderModel model) {
        TravelLog.logIfDebug("TravelTicketBookOrderModel", "commit api start");
        LoganTracer.writeLog("TravelTicketSubmit", "request", new StringBuilder("travelDate:").append(model.requestData.travelDate).toString());
    }
    
    /**
     * There are three outcomes. A null envelope throws code -1 with the generic order error text.
     * An unsuccessful envelope is first reported to OrderMonitor as an ApiError holding the URL,
     * the serialized requestData, the status and the message, then rethrown with the server's
     * status, code and message. A successful envelope returns its data.
     */
    public static SubmitOrderResponseData.ResponseData checkSubmitResponse(TicketBookOrderModel ticketBookOrderModel, Context context, String url, SubmitOrderResponseData submitOrderResponseData) {
        if (submitOrderResponseData == null) {
            throw new RequestErrorException(-1, context.getString(R.string.trip_travel__order_error));
        } else if (!submitOrderResponseData.isSuccess()) {
    
            ApiError error = new ApiError();
            error.module = "ticket";
            error.action = "order";
            error.url = url;
            error.param = TravelGsonHelper.getGson().toJson(ticketBookOrderModel.requestData);
            error.code = String.valueOf(submitOrderResponseData.status);
            error.msg = submitOrderResponseData.getMessage();
            com.meituan.android.ordermonitor.OrderMonitor.reportApiError(TicketBookOrderModel.class, "travel", error);
    
            throw new RequestErrorException(submitOrderResponseData.status, submitOrderResponseData.code, submitOrderResponseData.message);
        } else {
            // When data carries status 5, the envelope's top-level message is copied into
            // data.message, so later steps can read it from data alone.
            if (submitOrderResponseData.data != null && submitOrderResponseData.data.orderConfirmPayStatus == 5) {
                submitOrderResponseData.data.message = submitOrderResponseData.message;
            }
            return submitOrderResponseData.data;
        }
    }
    
    /**
     * responseData must be non-null; its dealId and orderId are written as a business order event
     * under the page info key.
     */
    public static void writeOrderStatistics(String pageInfoKey, SubmitOrderResponseData.ResponseData responseData) {
        Map valLab = new HashMap<>();
        valLab.put("deal_Id", responseData.dealId);
        valLab.put("order_id", responseData.orderId);
        Statistics.getChannel("travel").writeBizOrder(pageInfoKey, "b_sa91tgk9", valLab);
    }
    
    public static void logPayStatusStart() {
        TravelLog.logInfo("TravelTicketBookOrderModel", "paystatus api start");
    }
    
    /**
     * Chooses by orderConfirmPayStatus: 1 emits the data unchanged, 2 throws code -2, 3 switches
     * to the polling query, and any other value, 5 included, throws code -1. Throwing inside
     * flatMap sends the error to loadData()'s onError.
     */
    public static rx.Observable handlePayStatus(TicketBookOrderModel model, Context context, SubmitOrderResponseData.ResponseData responseData) {
        rx.Observable dVar;
        TravelLog.logIfDebug("TravelTicketBookOrderModel", "commit api success, confirmStatus: " + responseData.orderConfirmPayStatus);
        switch (responseData.orderConfirmPayStatus) {
            case 1:
                dVar = rx.Observable.just(responseData);
                break;
            case 2:
                throw new RequestErrorException(-2, context.getString(R.string.trip_travel__order_error));
            case 3:
                // pay status still pending: poll until it settles, for at most 60 seconds
                dVar = model.pollPayStatus(responseData).timeout(60L, TimeUnit.SECONDS);
                break;
            default:
                throw new RequestErrorException(-1, context.getString(R.string.trip_travel__order_error));
        }
        return dVar;
    }

    /**
     * Builds the pay-status query from the order id of the commit response. The query sends the
     * same user name and token rules as loadData().
     */
    private rx.Observable pollPayStatus(SubmitOrderResponseData.ResponseData responseData) {
        Context context = this.contextRef.get();
        if (context == null) {
            // An empty Observable completes without emitting, so loadData()'s subscriber gets
            // neither onNext nor onError and setData is never called.
            return rx.Observable.empty();
        }
        String userName = "";
        String loginToken = null;
        com.meituan.hotel.android.compat.passport.PassportAccount userCenter = com.meituan.hotel.android.compat.passport.PassportManager.getAccount(context);
        if (userCenter != null) {
            userName = userCenter.getUserName(context);
            loginToken = userCenter.getToken(context);
        }
        // Queries by orderId with the fixed arguments 1 and false. retryWhen passes each error to
        // RetryWithDelay; a resubscribe resends the query and runs the doOnSubscribe action again.
        return TravelTicketRetrofit.getOrderSubmitStatus(HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/order/commit/paystatus/query/v1")), userName, loginToken, responseData.orderId, 1, false).doOnSubscribe(ClearStateAction.getInstance()).map(OrderStateConfirmFunc.getInstance()).map(ConfirmResponseFunc.create(responseData)).retryWhen(new RetryWithDelay());
    }
    
    /**
     * A null envelope throws code -1 with an empty message, and an unsuccessful one throws code -1
     * with the server message. Otherwise it returns data, which may be null.
     */
    public static OrderStateConfirmResponseData.ResponseData unwrapPayStatus(OrderStateConfirmResponseData orderStateConfirmResponseData) {
        if (orderStateConfirmResponseData == null) {
            throw new RequestErrorException(-1, "");
        } else if (!orderStateConfirmResponseData.isSuccess()) {
            throw new RequestErrorException(-1, orderStateConfirmResponseData.message);
        } else {
            return orderStateConfirmResponseData.data;
        }
    }
    
    /**
     * Merges a poll answer into the original commit data, mutating and returning that same object:
     * 1 leaves it unchanged, 4 rewrites its status to 5, 2 throws code -3, 3 throws
     * PayStatusRetryException with the server's retry interval, and any other value throws code
     * -1.
     */
    public static SubmitOrderResponseData.ResponseData applyPayStatus(SubmitOrderResponseData.ResponseData originalData, OrderStateConfirmResponseData.ResponseData confirmData) {
        TravelLog.logInfo("TravelTicketBookOrderModel", "paystatus api success, orderConfirmPayStatus: " + confirmData.orderConfirmPayStatus);
        switch (confirmData.orderConfirmPayStatus) {
            case 1:
                break;
            case 2:
                throw new RequestErrorException(-3, confirmData.message);
            case 4:
                originalData.orderConfirmPayStatus = 5;
                break;
            case 3:
                throw new PayStatusRetryException(confirmData.retryInterval);
            default:
                throw new RequestErrorException(-1, confirmData.message);
        }
        return originalData;
    }
    
    public static void stopSharkListening() {
        TravelLog.logIfDebug("TravelTicketBookOrderModel", "shark push listening stop");
    }
    
    /**
     * Retry policy for pollPayStatus. Each upstream error is flat-mapped through
     * PayStatusRetryFunc, and what that returns decides whether the query is resubscribed or the
     * error passes on.
     */
    static final class RetryWithDelay implements rx.functions.Func1<rx.Observable<? extends Throwable>, rx.Observable<?>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final rx.Observable<?> call(rx.Observable<? extends Throwable> observable) {
            return observable.flatMap(PayStatusRetryFunc.getInstance());
        }
    }
    
    /**
     * Thrown by applyPayStatus while the status is still pending. It carries retryInterval exactly
     * as the server sent it; this code does not fix its unit.
     */
    static final class PayStatusRetryException extends RuntimeException {
        public long retryInterval;
    
        public PayStatusRetryException(long retryInterval) {
            this.retryInterval = retryInterval;
        }
    }

}
