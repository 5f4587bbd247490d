/*
 * Error fallback for the holiday branch of BookingSessionLoader.loadData, used through
 * onErrorReturn. It turns any holiday failure into a null map so that the session load still
 * completes. One shared instance is created when the class loads.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToMapMapper implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single stateless instance, set in the static block unless that block is redirected.
     */
    private static ErrorToMapMapper instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ae634ce3bc5a6854420b4687af918bb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ae634ce3bc5a6854420b4687af918bb6", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorToMapMapper();
        }
    }

    public static Func1<Object, Object> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "caa8c5613c531eb659c0cf17af99a139", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "caa8c5613c531eb659c0cf17af99a139", new Class[0], Func1.class);
        }
        return instance;
    }

    /**
     * Forwards to errorToMap, which returns null, so zip receives a null holiday map instead of an
     * error and the booking and price-stock results are still combined.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "585a0ad3d6de989c3d79e8a624a825a3", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "585a0ad3d6de989c3d79e8a624a825a3", new Class[]{Object.class}, Object.class);
        }
        return BookingSessionLoader.errorToMap((Throwable) obj);
    }
}
