/*
 * Sends one combined-ticket order submission per loadData call and routes the result into the
 * Ripper data store and the order monitor. loadData resolves the account, picks the endpoint path,
 * derives headers and an absolute URL from it, and posts requestData. The reply is parsed off the
 * main thread. On the main thread the subscriber stores whatever item arrives and reports a
 * non-success reply as an API error, while an error reaching it is reported as an exception.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ordermonitor.ApiError;
import com.meituan.android.ordermonitor.ExceptionError;
import com.meituan.android.ordermonitor.OrderMonitor;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.model.TravelTicketSubmitModel;
import com.meituan.android.travel.buy.ticketcombine.retrofit.SubmitOrderConverter;
import com.meituan.android.travel.buy.ticketcombine.retrofit.SubmitOrderErrorFunc;
import com.meituan.android.travel.buy.ticketcombine.retrofit.TicketCombineApi;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderRequestData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCSubmitOrderResponseData;
import com.meituan.android.travel.buy.ticketcombine.retrofit.utils.DpackUrlBuilder;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Ripper model that submits a combined ticket order and stores the parsed response through
 * setData. Set apiPath and requestData before the store asks it to load.
 */
public final class TicketOrderSubmitModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<Context> contextRef;
    public RipperModel ripperModel;
    /**
     * Endpoint path override; when it is null or empty, loadData falls back to the default submit
     * path.
     */
    public String apiPath;
    /**
     * Body of the POST. It is read when loadData runs and serialized again for error reports when
     * a reply arrives.
     */
    public TCSubmitOrderRequestData requestData;

    public TicketOrderSubmitModel(String key, Context context, RipperBlock block) {
         super(key, null);
        // A PatchProxy redirect skips the rest, so contextRef stays null and every later loadData
        // returns at once.
        if (PatchProxy.isSupport(new Object[]{key, context, null}, this, changeQuickRedirect, false, "eafee7d2621a8bb56bb9c78cfb7d1c25", 6917529027641081856L, new Class[]{String.class,
                Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, null}, this, changeQuickRedirect, false, "eafee7d2621a8bb56bb9c78cfb7d1c25", new Class[]{String.class,
                    Context.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Held weakly so a pending model does not keep the Context alive. Once the Context is
        // collected, loadData does nothing.
        this.contextRef = new WeakReference<>(context);
        this.requestData = null;
    }

     public final void loadData() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "774ad6cf72bdf3cc29c9aacdad842017", 4611686018427387904L, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "774ad6cf72bdf3cc29c9aacdad842017", new Class[0], Void.TYPE);
             return;
         }
        if (this.contextRef == null) {
            return;
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // A missing account does not stop the submit: userId stays empty and token stays null.
        PassportAccount account = PassportManager.getAccount(context);
        String userId = "";
        String token = null;
        if (account != null) {
            userId = account.getUserId(context);
            token = account.getToken(context);
        }
        // Example: with apiPath null or "", the default "dpack/api/order/submit/v1" goes to
        // buildDpackPath; any other value is used as given.
        String buildDpackPath = DpackUrlBuilder.buildDpackPath(TextUtils.isEmpty(this.apiPath) ? "dpack/api/order/submit/v1" : this.apiPath);
        String method = "POST";
        Map headers = HeaderMapUtils.fetchHeaders(method, buildDpackPath);
        // One leading slash is stripped before joining with the base: a built path "/a/b" becomes
        // base + "a/b", while "a/b" is appended unchanged. The variable is final because the
        // subscriber below reads it for error reports.
        final String url = "https://api-dpack.example/" + (buildDpackPath.startsWith("/") ? buildDpackPath.substring(1) : buildDpackPath);
        // Snapshot of the body sent now; the error report below reads the field again instead of
        // this local.
        TCSubmitOrderRequestData requestData = this.requestData;
        // The request goes to the absolute URL built above rather than a fixed relative path.
        // Failures, including parse failures in SubmitOrderConverter, become a null item, and
        // results are delivered on the main thread.
        Observable observable = PatchProxy.isSupport(new Object[]{url, headers, userId, token, requestData}, null, TicketCombineApi.changeQuickRedirect, true, "e1809ffe05c92c0ce661dd852d906ac9", 4611686018427387904L, new Class[]{String.class, Map.class, String.class, String.class, TCSubmitOrderRequestData.class}, Observable.class)
                ? (Observable) PatchProxy.accessDispatch(new Object[]{url, headers, userId, token, requestData}, null, TicketCombineApi.changeQuickRedirect, true, "e1809ffe05c92c0ce661dd852d906ac9", new Class[]{String.class, Map.class, String.class, String.class, TCSubmitOrderRequestData.class}, Observable.class)
                : TicketCombineApi.getService().submitTicketOrderData(url, headers, userId, token, requestData).subscribeOn(rx.schedulers.Schedulers.io()).map(new SubmitOrderConverter()).onErrorReturn(new SubmitOrderErrorFunc()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The returned Subscription is not kept, so this model offers no way to cancel the
        // request.
        observable.subscribe(new Subscriber<TCSubmitOrderResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f70eed190a9832ce70ce887124135822", 4611686018427387904L, new Class[]{Throwable.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f70eed190a9832ce70ce887124135822", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // An error that still reaches this point is logged to OrderMonitor with module
                // "mpplus", action "order" and the throwable's message; setData is not called.
                ExceptionError error = new ExceptionError();
                error.module = "mpplus";
                error.action = "order";
                error.message = throwable.getMessage();
                OrderMonitor.reportException(TravelTicketSubmitModel.class, "travel", error);
            }

            @Override
            public final void onNext(TCSubmitOrderResponseData responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "09dbdfefc634e6df0562d2b443ee3b8c", 4611686018427387904L, new Class[]{TCSubmitOrderResponseData.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "09dbdfefc634e6df0562d2b443ee3b8c", new Class[]{TCSubmitOrderResponseData.class},
                            Void.TYPE);
                    return;
                }
                // Stored before the status check, so failed replies and the null produced by
                // SubmitOrderErrorFunc are also handed to the store.
                TicketOrderSubmitModel.this.setData(responseData);
                ApiError apiError;
                // A null reply is stored but never reported; only a non-null reply whose isSuccess
                // is false goes to OrderMonitor.
                if (responseData != null && !responseData.isSuccess()) {
                    apiError = new ApiError();
                    apiError.module = "mpplus";
                    apiError.action = "order";
                    apiError.url = url;
                    // The request is re-read from the field and serialized with the shared Gson.
                    // If the field was reassigned meanwhile, the report shows the new body rather
                    // than the one sent.
                    apiError.param = TravelGsonHelper.getGsonProvider().get().toJson(TicketOrderSubmitModel.this.requestData);
                    apiError.code = String.valueOf(responseData.status);
                    apiError.msg = responseData.getMessage();
                    OrderMonitor.reportApiError(TravelTicketSubmitModel.class, "travel", apiError);
                }
            }
        });
    }
}
