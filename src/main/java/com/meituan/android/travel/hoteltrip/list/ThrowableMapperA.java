/*
 * Turns an error into a value by passing the Throwable to
 * JJCitySelectFragment.defaultCitiesOnError and returning what that gives back. As an RxJava Func1
 * it fits any operator that takes a mapping function. getInstance returns one shared instance,
 * which has no instance fields.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableMapperA implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ThrowableMapperA INSTANCE = new ThrowableMapperA();

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "314a18b80eb73594e8a1ff4a2009c98d", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "314a18b80eb73594e8a1ff4a2009c98d", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bbf00f0e62e2d53489dd2c6c7e5658f3", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bbf00f0e62e2d53489dd2c6c7e5658f3", new Class[]{Object.class}, Object.class);
        }
        // Any input that is not a Throwable makes this cast throw ClassCastException.
        return JJCitySelectFragment.defaultCitiesOnError((Throwable) obj);
    }
}
