/*
 * Rx Func1 singleton that turns an error from the chart request into a fallback value. call casts
 * its argument to Throwable and returns what GtyDealListChartModel.chartErrorFallback returns,
 * which is null unless redirected. GtyDealListChartModel passes getInstance() to onErrorReturn, so
 * a failed request emits that value as its item instead of an error.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Chart请求的错误FallbackMapper
 */
public final class ChartErrorMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static ChartErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5dd8220e601d02d28f678bf0b3fc2ad5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5dd8220e601d02d28f678bf0b3fc2ad5", new Class[0], Void.TYPE);
        } else {
            // The single instance is created once, at class initialisation, when the static block
            // is not redirected.
            INSTANCE = new ChartErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e7b3669c6c43909b86dc54483d75ebe6", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e7b3669c6c43909b86dc54483d75ebe6", new Class[0], Func1.class) : INSTANCE;
    }

    /**
     * Raw Func1, so the input arrives as Object; a non-Throwable argument fails at the cast with
     * ClassCastException.
     */
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3ae2307b8c3afda46c8e80ad6572e563", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3ae2307b8c3afda46c8e80ad6572e563", new Class[]{Object.class}, Object.class) : GtyDealListChartModel.chartErrorFallback((Throwable) obj);
    }
}
