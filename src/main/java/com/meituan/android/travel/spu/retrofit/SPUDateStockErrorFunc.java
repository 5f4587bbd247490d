/*
 * Error mapper that swallows any Throwable and yields a null date-stock bean in its place.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.spu.bean.SPUDateStockBean;

import rx.functions.Func1;

public final class SPUDateStockErrorFunc implements Func1<Throwable, SPUDateStockBean> {
    public final SPUDateStockBean call(Throwable throwable) {
        return null;
    }
}
