/*
 * Fetches the combined-payment result for an order and unwraps it into an OrderPayResult. Each
 * call builds a TravelCombinePayResultService from the COMBINE retrofit instance and sends
 * orderId, source and token as query parameters. The raw JSON body is then mapped by parsing only
 * its data member with a shared Gson instance. Errors from the request or from parsing are not
 * handled here and reach whoever subscribes.
 */
package com.meituan.android.travel.pay.combine.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.travel.pay.bean.OrderPayResult;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class CombinePayResultApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer from GsonProvider and reused by every mapping call.
     */
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bcaf5ef79fc91bdb903d7214450d432c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bcaf5ef79fc91bdb903d7214450d432c", new Class[0], Void.TYPE);
        } else {
            gson = GsonProvider.getGson();
        }
    }

    public CombinePayResultApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fd6d0cf84362c80555556b0960e166e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fd6d0cf84362c80555556b0960e166e", new Class[0], Void.TYPE);
        }
    }

    public static Observable<OrderPayResult> fetchCombinePayResult(long orderId, String source, String token) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), source, token}, null, changeQuickRedirect, true, "3f7b27c8e6492e718da995a673d82109", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(orderId), source, token}, null, changeQuickRedirect, true, "3f7b27c8e6492e718da995a673d82109", new Class[]{Long.TYPE, String.class, String.class}, Observable.class);
        }
        // A new service proxy is created on every call, and the returned Observable emits the raw
        // JSON body that the map step converts.
        return ((PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f9e828f6140f1fc3f6f61b71907df168", 4611686018427387904L, new Class[0], TravelCombinePayResultService.class) ? (TravelCombinePayResultService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f9e828f6140f1fc3f6f61b71907df168", new Class[0], TravelCombinePayResultService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.COMBINE).create(TravelCombinePayResultService.class))).getCombinePayResult(orderId, source, token).map(new Func1<JsonElement, OrderPayResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final OrderPayResult call(JsonElement element) {
                if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "37ca1585220e5f50a3b694df14b0cc29", 4611686018427387904L, new Class[]{JsonElement.class}, OrderPayResult.class)) {
                    return (OrderPayResult) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "37ca1585220e5f50a3b694df14b0cc29", new Class[]{JsonElement.class}, OrderPayResult.class);
                }
                // Only the data member is parsed. For example, a body {"data": {...}} yields an
                // OrderPayResult, while {"code": 0} yields null. getAsJsonObject throws if the
                // body is not a JSON object, and that error goes to the subscriber.
                if (element.getAsJsonObject().has("data")) {
                    return gson.fromJson(element.getAsJsonObject().get("data"), OrderPayResult.class);
                }
                return null;
            }
        });
    }
}
