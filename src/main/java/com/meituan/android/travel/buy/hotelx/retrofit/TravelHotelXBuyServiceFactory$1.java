package com.meituan.android.travel.buy.hotelx.retrofit;

import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionResponse;

import rx.functions.Func1;

/**
 * Callers must expect a null value in place of an error.
 */
public final class TravelHotelXBuyServiceFactory$1 implements Func1<Throwable, TravelHotelXPromotionResponse> {
    // Any error yields a null promotion response.
    public final TravelHotelXPromotionResponse call(Throwable th) {
        return null;
    }
}
