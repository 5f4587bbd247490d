package com.meituan.android.travel.hoteltrip.newshelf.retrofit;

import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;

import rx.functions.Func1;

/**
 * Maps any upstream error to a null shelf instead of passing it on.
 */
public final class TravelJJNewShelfApi$1 implements Func1<Throwable, TravelJJNewShelfData> {
    @Override
    public final TravelJJNewShelfData call(Throwable th) {
        return null;
    }
}
