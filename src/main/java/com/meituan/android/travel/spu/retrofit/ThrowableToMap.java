/*
 * Turns an error from an RxJava chain into a null HashMap, so the error becomes an ordinary null
 * value where a holiday map was expected. getInstance returns the shared instance made when the
 * class loads, and call casts its argument to Throwable before passing it to _call. The body of
 * _call ignores the throwable it is given.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ThrowableToMap implements rx.functions.Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static ThrowableToMap instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1db4508c5b689d2a36261426021b6bfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1db4508c5b689d2a36261426021b6bfe", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableToMap();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d42fb06e86baa0ef1cdbc1549fee68ce", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d42fb06e86baa0ef1cdbc1549fee68ce", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override
    public final Object call(Object o) {
        // A non-Throwable argument throws ClassCastException here; a null one passes the cast and
        // yields null like any error.
        return PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "6f0add2f460b44f48716c14e784bf3eb", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "6f0add2f460b44f48716c14e784bf3eb", new Class[]{Object.class}, Object.class) : _call((Throwable) o);
    }

    // An error yields no holiday map.
    private static HashMap _call(Throwable th) {
        // Dispatches through TravelSPUServiceHolder's redirect field, not this class's own.
        if (PatchProxy.isSupport(new Object[]{th}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "19ca1e5952a594969d01d35de37a79b7", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{th}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "19ca1e5952a594969d01d35de37a79b7", new Class[]{Throwable.class}, HashMap.class);
        }
        // Whatever the error, the result is null, so downstream code must handle a missing map.
        return null;
    }
}
