package com.meituan.android.travel.hoteltrip.travelhpxhistory.retrofit;

import com.meituan.android.travel.hoteltrip.travelhpxhistory.data.TravelHpxHistoryData;

import rx.functions.Func1;

/**
 * Returns null for any error, so callers get a null page instead of an error.
 */
public final class TravelHpxHistoryApi$1 implements Func1<Throwable, TravelHpxHistoryData> {
    @Override // rx.functions.Func1
    public final TravelHpxHistoryData call(Throwable throwable) {
        return null;
    }
}
