/*
 * Builds the stream that polls the payment status of a submitted combined-ticket order, as an
 * OrderStateModel. The constructor keeps only a weak handle on the Context, a caller sets orderId,
 * and then getStateObservable is called. That call reads the signed-in account from the Context
 * and sends the order id with the user id, token and fetched headers. It parses the JSON into
 * OrderStateConfirmResponseData off the main thread and delivers it on the main thread.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.buy.common.model.OrderStateModel;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticketcombine.retrofit.OrderStateConverter;
import com.meituan.android.travel.buy.ticketcombine.retrofit.OrderStateErrorFunc;
import com.meituan.android.travel.buy.ticketcombine.retrofit.TicketCombineApi;
import com.meituan.android.travel.buy.ticketcombine.retrofit.utils.DpackUrlBuilder;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.Observable;

public final class OrderPayStatusModel extends OrderStateModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this model does not keep the Context; once the Context is collected,
     * getStateObservable returns null.
     */
    private WeakReference<Context> contextRef;
    public RipperModel ripperModel;
    /**
     * Order to poll. It stays 0 until a caller assigns it, and each getStateObservable call reads
     * it again.
     */
    public long orderId;

    public OrderPayStatusModel(String key, Context context, RipperBlock block) {
         super(key, null);
         // When PatchProxy reports a redirect, the replacement runs and the body is skipped, so
         // contextRef stays null and orderId stays 0.
         if (PatchProxy.isSupport(new Object[]{key, context, null}, this, changeQuickRedirect, false, "07d87abd95e7ceb20bc7baa82d04b1eb", 6917529027641081856L, new Class[]{String.class,
                 Context.class, RipperBlock.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{key, context, null}, this, changeQuickRedirect, false, "07d87abd95e7ceb20bc7baa82d04b1eb", new Class[]{String.class,
                     Context.class, RipperBlock.class}, Void.TYPE);
             return;
         }
        this.contextRef = new WeakReference<>(context);
        this.orderId = 0;
    }

     @Override
     public final Observable<OrderStateConfirmResponseData> getStateObservable() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be8dadeec51dc2524b6ad2914919fb69", 4611686018427387904L, new Class[0], Observable.class)) {
             return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be8dadeec51dc2524b6ad2914919fb69", new Class[0], Observable.class);
         }
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                PassportAccount account = PassportManager.getAccount(context);
                // With no signed-in account the request still goes out, with an empty user id and
                // a null token.
                String userId = account == null ? "" : account.getUserId(context);
                String token = account == null ? null : account.getToken(context);
                Map headers = HeaderMapUtils.fetchHeaders("POST", DpackUrlBuilder.buildDpackPath("dpack/api/order/submit/paystatus/query/v1"));
                long orderId = this.orderId;
                // Network work runs on the IO scheduler. onErrorReturn comes after the map, so
                // request failures and parsing failures both arrive as a null item. observeOn
                // comes last, so subscribers are called on the main thread.
                return PatchProxy.isSupport(new Object[]{headers, userId, token, new Long(orderId)}, null, TicketCombineApi.changeQuickRedirect, true, "1dbf49e0b5fb4cda306e6e067718c1f3", 4611686018427387904L, new Class[]{Map.class, String.class, String.class, Long.TYPE}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{headers, userId, token, new Long(orderId)}, null, TicketCombineApi.changeQuickRedirect, true, "1dbf49e0b5fb4cda306e6e067718c1f3", new Class[]{Map.class, String.class, String.class, Long.TYPE}, Observable.class)
                        : TicketCombineApi.getService().getTicketOrderSubmitStatus(headers, userId, token, orderId).subscribeOn(rx.schedulers.Schedulers.io()).map(new OrderStateConverter()).onErrorReturn(new OrderStateErrorFunc()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
        // Reached when the Context is gone; callers get no stream at all and must check for null.
        return null;
    }
}
