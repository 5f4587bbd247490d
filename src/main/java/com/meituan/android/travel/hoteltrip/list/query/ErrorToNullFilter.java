/*
 * Turns an error into a null result so that an Rx stream can go on instead of failing. One shared
 * instance is built in the static initializer and handed out by getInstance. Its call method casts
 * the incoming value to Throwable and returns whatever FilterQueryRequest.onErrorReturnNull gives,
 * which is null in that method's normal path.
 */
package com.meituan.android.travel.hoteltrip.list.query;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToNullFilter implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorToNullFilter INSTANCE;

    static {
        // When PatchProxy reports a replacement for this initializer, the replacement runs instead
        // and INSTANCE is not assigned here, so getInstance would return null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e31ece5088ca1f76ffacf81f0f606b63",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e31ece5088ca1f76ffacf81f0f606b63", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToNullFilter();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a78e5759e29453277a1b7871fa54b4a4",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a78e5759e29453277a1b7871fa54b4a4", new Class[0], Func1.class);
        }
        // Every call returns the same object, so all callers share one function that holds no
        // state of its own.
        return INSTANCE;
    }

    public final Object call(Object x) {
        if (PatchProxy.isSupport(new Object[]{x}, this, changeQuickRedirect, false, "585514add8c738ad09b849bcde5d84e5",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{x}, this, changeQuickRedirect, false,
                    "585514add8c738ad09b849bcde5d84e5", new Class[]{Object.class}, Object.class);
        }
        // The cast expects only Throwables here; a value of any other type throws
        // ClassCastException.
        return FilterQueryRequest.onErrorReturnNull((Throwable) x);
    }
}
