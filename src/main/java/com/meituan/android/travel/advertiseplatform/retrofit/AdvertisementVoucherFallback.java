/*
 * Turns any Throwable into a null AdvertisementVoucherResult, the same value returned for empty
 * data.
 */
package com.meituan.android.travel.advertiseplatform.retrofit;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;

import rx.functions.Func1;

/**
 * 异常降级
 */

public final class AdvertisementVoucherFallback implements Func1<Throwable, AdvertisementVoucherResult> {

    @Override public AdvertisementVoucherResult call(Throwable throwable) {
        return null;
    }
}
