/*
 * Error mapper that drops whatever Throwable it gets and returns a null SPUTagSiftBean.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.spu.bean.SPUTagSiftBean;

import rx.functions.Func1;

public final class SPUTagSiftErrorFunc implements Func1<Throwable, SPUTagSiftBean> {
    public final SPUTagSiftBean call(Throwable throwable) {
        return null;
    }
}
