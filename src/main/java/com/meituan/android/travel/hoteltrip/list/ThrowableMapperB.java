/*
 * Maps an error to a value by handing the Throwable to JJCitySelectFragment.defaultTagsOnError and
 * returning its result. As an RxJava Func1 it can be passed to any operator that takes a mapping
 * function. getInstance always returns the same instance, which has no instance fields.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableMapperB implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ThrowableMapperB INSTANCE = new ThrowableMapperB();

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13be89e46972e410d7ceeb0d8ec88825", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13be89e46972e410d7ceeb0d8ec88825", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0c22192dbf4a749690bf4099e269cad8", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0c22192dbf4a749690bf4099e269cad8", new Class[]{Object.class}, Object.class);
        }
        // The cast throws ClassCastException for any input that is not a Throwable.
        return JJCitySelectFragment.defaultTagsOnError((Throwable) obj);
    }
}
