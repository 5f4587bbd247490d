/*
 * Supplies one shared Func1 for onErrorReturn on a filter-bean stream, replacing any error with a
 * TripPackageFilterBean value, null without a redirect, so the stream emits a value instead of
 * failing. FilterSubscriber does nothing with a null bean, so pairing the two leaves filter state
 * unchanged after a failed request.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class TripPackageFilterBeanFallback implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once when the class loads; getInstance hands out this same object rather than a new
     * one.
     */
    private static TripPackageFilterBeanFallback INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f95c22b0d1438b4b0027187b476a30f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f95c22b0d1438b4b0027187b476a30f0", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new TripPackageFilterBeanFallback();
        }
    }

    private TripPackageFilterBeanFallback() {
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "abd4550504bff58ae56b5aa67a3aaedf", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "abd4550504bff58ae56b5aa67a3aaedf", new Class[0], Func1.class) : INSTANCE;
    }

    // Maps a load error to a null filter bean
    @Override // rx.functions.Func1
    public final Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "38c3b61ecc0bf0c8da25f12bf55668a4", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "38c3b61ecc0bf0c8da25f12bf55668a4", new Class[]{Object.class}, Object.class);
        }
        // The argument is the Throwable given by onErrorReturn and the cast fails for anything
        // else; the error is not inspected, and the result is null unless a redirect keyed on
        // TripPackageCategoryLoader.changeQuickRedirect, not this class's own field, supplies a
        // bean.
        Throwable th = (Throwable) o;
        return PatchProxy.isSupport(new Object[]{th}, null, TripPackageCategoryLoader.changeQuickRedirect, true, "31eaa5dc45a1638f4e8545d6ddc9f803", 4611686018427387904L, new Class[]{Throwable.class}, TripPackageFilterBean.class) ? (TripPackageFilterBean) PatchProxy.accessDispatch(new Object[]{th}, null, TripPackageCategoryLoader.changeQuickRedirect, true, "31eaa5dc45a1638f4e8545d6ddc9f803", new Class[]{Throwable.class}, TripPackageFilterBean.class) : null;
    }
}
