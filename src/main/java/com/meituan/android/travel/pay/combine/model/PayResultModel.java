/*
 * Loads the combined-payment result for one order and publishes it as this model's data. When
 * attached, it asks CombinePayResultApi for the result using the public orderId, source and token
 * fields, then calls setData on the Android main thread. Callers must set those three fields
 * before onAttach runs, because the request reads them only at that moment. A failed request
 * becomes a null result, so observers receive setData(null) instead of an error.
 */
package com.meituan.android.travel.pay.combine.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.pay.combine.retrofit.CombinePayResultApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class PayResultModel extends RipperModel<OrderPayResult> {
    /**
     * When PatchProxy.isSupport accepts a call, each method here passes its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String source;
    public long orderId;
    public String token;

    public PayResultModel(String key, RipperBlock ripperBlock) {
        // the block argument is not handed on to the base model
        super(key, null);
        if (PatchProxy.isSupport(new Object[]{key, null}, this, changeQuickRedirect, false, "5e3ee6668e44b66a822deb1906931143", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, null}, this, changeQuickRedirect, false, "5e3ee6668e44b66a822deb1906931143", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // Until a caller assigns them, the request would send a null source, order id 0 and the
        // default null token.
        this.source = null;
        this.orderId = 0;
    }

    @Override
    public final void onAttach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ad19ed98abe9f0453ec0e7f87d80dcf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ad19ed98abe9f0453ec0e7f87d80dcf", new Class[0], Void.TYPE);
        } else {
            CombinePayResultApi.fetchCombinePayResult(this.orderId, this.source, this.token).onErrorReturn(new Func1<Throwable, OrderPayResult>() {
                @Override
                public final OrderPayResult call(Throwable th) {
                    // Returning null keeps the error from reaching the subscriber below, which has
                    // no error handler of its own.
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<OrderPayResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(OrderPayResult result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2a1e3e524cf0381a6279e3158ccb8086", 4611686018427387904L, new Class[]{OrderPayResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2a1e3e524cf0381a6279e3158ccb8086", new Class[]{OrderPayResult.class}, Void.TYPE);
                    } else {
                        // Only a real result gets the requested order id written into it; a null
                        // from an error or from a body without data is passed on unchanged.
                        if (result != null) {
                            result.setOrderId(PayResultModel.this.orderId);
                        }
                        // setData runs for null too, so observers still learn that the fetch has
                        // finished.
                        PayResultModel.this.setData(result);
                    }
                }
            });
        }
    }
}
