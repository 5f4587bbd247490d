/*
 * Stateless fallback that maps any Throwable, whatever its type or message, to a null
 * TCBookRequireResponseData, in the shape onErrorReturn expects.
 */
package com.meituan.android.travel.buy.ticketcombine.retrofit;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;

import rx.functions.Func1;

public final class BookRequireErrorFunc implements Func1<Throwable, TCBookRequireResponseData> {
    public BookRequireErrorFunc() {
    }

    // Swallows the error; subscribers receive null instead.
    @Override
    public final TCBookRequireResponseData call(Throwable throwable) {
        return null;
    }
}
