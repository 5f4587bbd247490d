/*
 * Turns an error from the session data stream into an ordinary value. SessionFragment passes the
 * shared instance to onErrorReturn, so a failed load reaches the subscriber as the result of
 * SessionFragment.toResult instead of as an error.
 */
package com.meituan.android.travel.buy.lion.session;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ExceptionToResultFunc implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by the static initializer and returned by each unpatched getInstance call. The
     * function has no per-instance fields, so one object serves every subscription.
     */
    private static ExceptionToResultFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e96e5ce07c54a7825e5d1dbc18047ead", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e96e5ce07c54a7825e5d1dbc18047ead", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ExceptionToResultFunc();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f17b269fe4ae491ab73dd8f321d71d6d", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f17b269fe4ae491ab73dd8f321d71d6d", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * The argument arrives untyped through Func1 and is cast to Throwable. toResult's unpatched
     * body ignores it and returns null for any input.
     */
    public final Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3430208cdff06d405243f0710ab050e4", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3430208cdff06d405243f0710ab050e4", new Class[]{Object.class}, Object.class);
        }
        return SessionFragment.toResult((Throwable) throwable);
    }
}
