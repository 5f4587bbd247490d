package com.meituan.android.travel.hoteltrip.packagedetail.retrofit;

import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;

import rx.functions.Func1;

public final class PackageDetailApi$1 implements Func1<Throwable, PackageDetailResponseData> {
    public PackageDetailApi$1() {
    }

    /**
     * Turns a failed detail request into a null item instead of an error, so the combined request
     * still completes.
     */
    public PackageDetailResponseData call(Throwable th) {
        return null;
    }
}
