/*
 * Builds TravelHotelXBuyService clients and supplies two RxJava functions for the promotion
 * request. One parses the raw promotion JSON into a TravelHotelXPromotionResponse and rescales
 * gift-card times from milliseconds to seconds. The other maps any error to null, so a stream can
 * carry a null response in place of a failure. Each patchable method first asks PatchProxy whether
 * a hot patch registered through changeQuickRedirect takes over; only when none does, the body
 * below runs.
 */
package com.meituan.android.travel.buy.hotelx.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionResponse;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.Collection;
import rx.functions.Func1;

public final class TravelHotelXBuyServiceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHotelXBuyServiceFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e49965657815c0e9aaf54c3d77a7fe8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e49965657815c0e9aaf54c3d77a7fe8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each call creates a new service proxy from the DABAO Retrofit instance; nothing is cached
     * here.
     */
    public static TravelHotelXBuyService getBuyService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9a91450d769a8801152ede33c01748f", 4611686018427387904L, new Class[0], TravelHotelXBuyService.class)) {
            return (TravelHotelXBuyService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9a91450d769a8801152ede33c01748f", new Class[0], TravelHotelXBuyService.class);
        }
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.DABAO).create(TravelHotelXBuyService.class);
    }

    /**
     * Because errors become null, anything downstream of this function must accept a null
     * promotion response.
     */
    public static final class PromotionErrorToNull implements Func1<Throwable, TravelHotelXPromotionResponse> {
        // Any error yields a null promotion response.
        public final TravelHotelXPromotionResponse call(Throwable th) {
            return null;
        }
    }

    /**
     * Expects the JsonElement returned by getPromotionData and produces a response whose gift-card
     * times are in seconds.
     */
    public static final class PromotionJsonParser implements Func1<JsonElement, TravelHotelXPromotionResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final TravelHotelXPromotionResponse call(JsonElement jsonElement) {
            TravelHotelXPromotionResponse travelHotelXPromotionResponse;
            if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9d262f50558c77f64140a834806e5d8b", 4611686018427387904L, new Class[]{JsonElement.class}, TravelHotelXPromotionResponse.class)) {
                travelHotelXPromotionResponse = (TravelHotelXPromotionResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "9d262f50558c77f64140a834806e5d8b", new Class[]{JsonElement.class}, TravelHotelXPromotionResponse.class);
            } else {
                // Gson yields null for a JSON null, so the next check guards both a missing
                // response and a missing data section.
                TravelHotelXPromotionResponse travelHotelXPromotionResponse2 = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, TravelHotelXPromotionResponse.class);
                if (!(travelHotelXPromotionResponse2 == null || travelHotelXPromotionResponse2.data == null)) {
                    // A null or empty giftCards list skips the loop, leaving the response
                    // otherwise untouched.
                    if (!TravelCompatUtils.isCollectionEmpty((Collection) travelHotelXPromotionResponse2.data.giftCards)) {
                        // Gift card begin/end times are divided by 1000 (milliseconds to seconds).
                        for (Voucher voucher : travelHotelXPromotionResponse2.data.giftCards) {
                            // For example, a begin time of 1500000000000 milliseconds is stored
                            // back as 1500000000 seconds.
                            voucher.setBeginTime(voucher.getBeginTime() / 1000);
                            voucher.setEndTime(voucher.getEndTime() / 1000);
                        }
                    }
                }
                // The parsed object is returned even when its data is null, so callers may receive
                // null, a response without data, or a full response.
                travelHotelXPromotionResponse = travelHotelXPromotionResponse2;
            }
            return travelHotelXPromotionResponse;
        }
    }
}
