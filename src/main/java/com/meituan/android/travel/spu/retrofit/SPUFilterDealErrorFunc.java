/*
 * Error mapper that discards the Throwable and returns null in place of an SPUFilterDealBean,
 * whatever the error.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.spu.bean.SPUFilterDealBean;

import rx.functions.Func1;

public final class SPUFilterDealErrorFunc implements Func1<Throwable, SPUFilterDealBean> {
    public final SPUFilterDealBean call(Throwable throwable) {
        return null;
    }
}
