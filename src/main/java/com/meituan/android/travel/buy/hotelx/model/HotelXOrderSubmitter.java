/*
 * RipperModel that submits a hotel order and publishes the HotelXOrderResult through setData. The
 * constructor keeps the caller's parameter map and adds the account token to it. loadData then
 * sends that map to the buy service's createOrder on the io scheduler and delivers the result on
 * the Android main thread. Request failures become a null result, so observers of the model see
 * null rather than an error. The constructor must run before loadData, because loadData reads the
 * params it stores.
 */
package com.meituan.android.travel.buy.hotelx.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXOrderResult;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXBuyServiceFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class HotelXOrderSubmitter extends RipperModel<HotelXOrderResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's map itself, not a copy; the token put in the constructor lands in the caller's
     * HashMap too.
     */
    private HashMap<String, String> params;

    public HotelXOrderSubmitter(Context context, String str, RipperBlock ripperBlock, HashMap<String, String> hashMap) {
        // The RipperBlock argument is not passed on: super gets the key string and null.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null, hashMap}, this, changeQuickRedirect, false, "de7df58ab4f8360ccba1718d53adca91", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null, hashMap}, this, changeQuickRedirect, false, "de7df58ab4f8360ccba1718d53adca91", new Class[]{Context.class, String.class, RipperBlock.class, HashMap.class}, Void.TYPE);
            return;
        }
        this.params = hashMap;
        // No token is added when there is no account or the map is null, and the request then goes
        // out without it; a null map is passed to createOrder as it is.
        PassportAccount account = PassportManager.getAccount(context);
        if (account != null && this.params != null) {
            this.params.put("token", account.getToken(context));
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c8b368fd61c09e742be0202cf4e01ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c8b368fd61c09e742be0202cf4e01ea", new Class[0], Void.TYPE);
        } else {
            HashMap<String, String> requestParams = this.params;
            // Normally builds the request from the buy service with the fixed second argument
            // "android"; a redirect reported for the factory's own method supplies the Observable
            // instead.
            rx.Observable request = PatchProxy.isSupport(new Object[]{requestParams}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "49435105cb237d42d59cdc8288f88912", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{requestParams}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "49435105cb237d42d59cdc8288f88912", new Class[]{Map.class}, rx.Observable.class) : TravelHotelXBuyServiceFactory.getBuyService().createOrder(requestParams, "android");
            // The network call runs on the io scheduler, while onErrorReturn and the subscriber
            // run on the main thread, so setData is always called there.
            request.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).onErrorReturn(new rx.functions.Func1<Throwable, HotelXOrderResult>() {
                // A failed request is delivered as a null result
                @Override // rx.functions.Func1
                public final HotelXOrderResult call(Throwable th) {
                    return null;
                }
            }).subscribe(new rx.functions.Action1<HotelXOrderResult>() {
                // This anonymous class has its own redirect field, separate from the outer class's
                // field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Action1
                public final void call(HotelXOrderResult hotelXOrderResult) {
                    if (PatchProxy.isSupport(new Object[]{hotelXOrderResult}, this, changeQuickRedirect, false, "a957c0fcc22e5632823d9c82d4f58d1c", 4611686018427387904L, new Class[]{HotelXOrderResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{hotelXOrderResult}, this, changeQuickRedirect, false, "a957c0fcc22e5632823d9c82d4f58d1c", new Class[]{HotelXOrderResult.class}, Void.TYPE);
                        return;
                    }
                    // Receives either the server's result or the null produced for a failed
                    // request, so consumers of the data must handle null.
                    HotelXOrderSubmitter.this.setData(hotelXOrderResult);
                }
            }, OrderErrorHandler.getInstance());
        }
    }

    /**
     * Error entry used by OrderErrorHandler; apart from the redirect check, its body does no work.
     */
    public static void handleError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "94814a01fbed22dcb8ed855263542a85", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "94814a01fbed22dcb8ed855263542a85", new Class[]{Throwable.class}, Void.TYPE);
        }
    }
}
