/*
 * Swallows any error and returns null, so an Rx chain using it with onErrorReturn emits null
 * instead of failing.
 */
package com.meituan.android.travel.homepage.net;

import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;

import rx.functions.Func1;

public final class SurroundingAreaErrorHandler implements Func1<Throwable, SurroundingAreaData> {
    public SurroundingAreaData call(Throwable throwable) {
        return null;
    }
}
