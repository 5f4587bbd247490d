/*
 * Builds a Retrofit service for the DABAO service type and turns its raw JsonElement responses
 * into typed results. fetchOrderPayInfo reads a response wrapped in "data" or "error" into an
 * OrderResult. fetchEndPayResult reads "data" into a TripPackageOrder, or returns null when there
 * is none. Both mapping functions share one static Gson, set by the static initializer and read
 * through getGson, and each call builds a fresh service through createService.
 */
package com.meituan.android.travel.hoteltrip.ordercreate.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.hoteltrip.payresult.TripPackageOrder;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class TripPackageOrderApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static initializer's non-patched branch; if that initializer is
     * redirected, the field stays null.
     */
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f83b8328fd0a988c3e0ff5e51956f9fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f83b8328fd0a988c3e0ff5e51956f9fc", new Class[0], Void.TYPE);
        } else {
            gson = TravelGsonHelper.getGson();
        }
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Every method is static, so an instance holds no state.
     */
    public TripPackageOrderApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc7e963e67979a5e80347dccb25e136", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc7e963e67979a5e80347dccb25e136", new Class[0], Void.TYPE);
        }
    }

    /**
     * A new service proxy is created on every call, built from the Retrofit instance that
     * RetrofitFactory returns for ServiceType.DABAO.
     */
    private static TripPackageOrderCreateService createService() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "215e6af533639ce516fe83adcd962d83", 4611686018427387904L, new Class[0], TripPackageOrderCreateService.class) ? (TripPackageOrderCreateService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "215e6af533639ce516fe83adcd962d83", new Class[0], TripPackageOrderCreateService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(TripPackageOrderCreateService.class);
    }

    /**
     * j fills the {orderId} path segment and map supplies the query parameters. The mapping below
     * runs on each emitted JsonElement, and anything it throws becomes onError for the subscriber.
     */
    public static Observable<OrderResult> fetchOrderPayInfo(long j, Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{new Long(j), map}, null, changeQuickRedirect, true, "ca62ad4d6ec26d79dbd56cb26d703e12", 4611686018427387904L, new Class[]{Long.TYPE, Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j), map}, null, changeQuickRedirect, true, "ca62ad4d6ec26d79dbd56cb26d703e12", new Class[]{Long.TYPE, Map.class}, Observable.class) : createService().getOrderPayInfo(j, map).map(new Func1<JsonElement, OrderResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public final OrderResult call(JsonElement jsonElement) {
                int i;
                JsonElement jsonElement2 = jsonElement;
                if (PatchProxy.isSupport(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "b1849126d434f347917383018bdb5ee9", 4611686018427387904L, new Class[]{JsonElement.class}, OrderResult.class)) {
                    return (OrderResult) PatchProxy.accessDispatch(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "b1849126d434f347917383018bdb5ee9", new Class[]{JsonElement.class}, OrderResult.class);
                }
                // A root that is not a JSON object fails with JsonParseException before any key is
                // read.
                if (!jsonElement2.isJsonObject()) {
                    throw new JsonParseException("Root is not JsonObject");
                }
                JsonObject asJsonObject = jsonElement2.getAsJsonObject();
                // "data" is checked first, so a response that has both "data" and "error" is
                // treated as a success.
                if (asJsonObject.has("data")) {
                    return TripPackageOrderApi.getGson().fromJson(asJsonObject.get("data"), OrderResult.class);
                } else if (asJsonObject.has("error")) {
                    JsonElement jsonElement3 = asJsonObject.get("error");
                    if (jsonElement3.isJsonObject()) {
                        JsonObject asJsonObject2 = jsonElement3.getAsJsonObject();
                        // Missing keys take defaults: code 1, message "", canBuyNum 0, activeId 0.
                        // For example, {"error":{"code":5}} yields errorCode 5 with an empty msg
                        // and zeros for the rest. The result is returned normally, not thrown.
                        int asInt = asJsonObject2.has("code") ? asJsonObject2.get("code").getAsInt() : 1;
                        String asString = asJsonObject2.has("message") ? asJsonObject2.get("message").getAsString() : "";
                        int asInt2 = asJsonObject2.has("canBuyNum") ? asJsonObject2.get("canBuyNum").getAsInt() : 0;
                        if (asJsonObject2.has("activeId")) {
                            i = asJsonObject2.get("activeId").getAsInt();
                        } else {
                            i = 0;
                        }
                        OrderResult orderResult = new OrderResult();
                        orderResult.errorCode = asInt;
                        orderResult.msg = asString;
                        orderResult.canBuyNum = asInt2;
                        orderResult.activeId = i;
                        return orderResult;
                    }
                    // An "error" value that is not an object, such as a plain string, fails the
                    // stream with an IOException wrapped in a RuntimeException.
                    throw new RuntimeException(new IOException("Fail to get data"));
                } else {
                    // A root object with neither "data" nor "error" fails the same way.
                    throw new RuntimeException(new IOException("Fail to get data"));
                }
            }
        });
    }

    /**
     * map becomes the query parameters of the endPay request. Unlike fetchOrderPayInfo, the
     * mapping here has no "error" branch.
     */
    public static Observable<TripPackageOrder> fetchEndPayResult(Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "7117ae16b2534fa83ba11367fea64c54", 4611686018427387904L, new Class[]{Map.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "7117ae16b2534fa83ba11367fea64c54", new Class[]{Map.class}, Observable.class) : createService().getEndPayResult(map).map(new Func1<JsonElement, TripPackageOrder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public final TripPackageOrder call(JsonElement jsonElement) {
                JsonElement jsonElement2 = jsonElement;
                if (PatchProxy.isSupport(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "d5cd00fb12d2c6fb3f2d73f8efe4d93f", 4611686018427387904L, new Class[]{JsonElement.class}, TripPackageOrder.class)) {
                    return (TripPackageOrder) PatchProxy.accessDispatch(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "d5cd00fb12d2c6fb3f2d73f8efe4d93f", new Class[]{JsonElement.class}, TripPackageOrder.class);
                } else if (jsonElement2.getAsJsonObject().has("data")) {
                    return TripPackageOrderApi.getGson().fromJson(jsonElement2.getAsJsonObject().get("data"), TripPackageOrder.class);
                } else {
                    // Without "data" the stream emits null instead of failing, so subscribers must
                    // handle a null order.
                    return null;
                }
            }
        });
    }
}
