/*
 * Turns any Throwable from the voucher take request into a null AdvertisementVoucherTakeResult, so
 * subscribers treat null as failure.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeResult;

import rx.functions.Func1;

/**
 * 异常降级
 */

public final class AdvertisementVoucherTakeFallback implements Func1<Throwable, AdvertisementVoucherTakeResult> {

    @Override
    public AdvertisementVoucherTakeResult call(Throwable throwable) {
        return null;
    }
}
