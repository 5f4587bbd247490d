/*
 * Turns a failed stream's Throwable into whatever PoiListModel.errorResult returns, so that Rx
 * onErrorReturn can replace an error with a result value. One shared instance is built in the
 * static initializer and handed out by getInstance. The initializer, getInstance and call each
 * first ask PatchProxy whether a patch is registered for them, and dispatch to it instead when one
 * is.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToResultMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorToResultMapper INSTANCE;

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e7ec9780047df58e759edee58c76d271",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e7ec9780047df58e759edee58c76d271",
                    new Class[]{Object.class}, Object.class);
        }
        // Unless errorResult itself is patched, it returns null, so a failed load reaches the
        // success subscriber as a null value.
        return PoiListModel.errorResult((Throwable) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7640ff96e713c2c81cb082bd6037a394",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7640ff96e713c2c81cb082bd6037a394",
                    new Class[0], void.class);
        } else {
            // When the initializer's patch branch runs instead, INSTANCE is never assigned, and
            // getInstance returns null unless it is patched as well.
            INSTANCE = new ErrorToResultMapper();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "78ff1dba724520646dcbbbd739b4e0da",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "78ff1dba724520646dcbbbd739b4e0da",
                    new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
