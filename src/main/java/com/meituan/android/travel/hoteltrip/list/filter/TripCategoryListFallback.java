/*
 * Supplies one shared Func1 that the category loader passes to onErrorReturn, turning any error
 * from the category request into a list value so the stream emits that value instead of failing.
 * Without a redirect the value is null, which the loader's subscriber passes to its
 * ListUtils.isEmpty check before touching the controller.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

final class TripCategoryListFallback implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once when the class loads; getInstance hands out this same object rather than a new
     * one.
     */
    private static TripCategoryListFallback INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cc1949fbf900e9404232b90367d8dc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cc1949fbf900e9404232b90367d8dc3", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new TripCategoryListFallback();
        }
    }

    private TripCategoryListFallback() {
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f692848f5f0bef955e680a6d9fdccad5", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f692848f5f0bef955e680a6d9fdccad5", new Class[0], Func1.class) : INSTANCE;
    }

    // Maps a load error to a null category list
    @Override // rx.functions.Func1
    public final Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c7783b7e6c062d162ee70992c920ac86", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c7783b7e6c062d162ee70992c920ac86", new Class[]{Object.class}, Object.class);
        }
        // The argument is the Throwable given by onErrorReturn and the cast fails for anything
        // else; the error is not inspected, and the result is null unless a redirect keyed on
        // TripPackageCategoryLoader.changeQuickRedirect supplies a list.
        Throwable th = (Throwable) o;
        return PatchProxy.isSupport(new Object[]{th}, null, TripPackageCategoryLoader.changeQuickRedirect, true, "b43df36d7124c2166c49f05d855d3ef8", 4611686018427387904L, new Class[]{Throwable.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{th}, null, TripPackageCategoryLoader.changeQuickRedirect, true, "b43df36d7124c2166c49f05d855d3ef8", new Class[]{Throwable.class}, List.class) : null;
    }
}
