/*
 * Provides one shared Func1 that ExternalFilterModel passes to onErrorReturn. It turns the
 * request's Throwable into whatever ExternalFilterModel.handleError returns, which is null unless
 * that method is redirected.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

// Maps a load error to ExternalFilterModel's fallback result.
public final class ErrorToEmptyListFunc implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the static block; if that block is redirected, it is not assigned there and
     * stays null.
     */
    private static ErrorToEmptyListFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8419021486f332952492868f92e63c43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8419021486f332952492868f92e63c43", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToEmptyListFunc();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b8e3153ce6591f568940fd488a60608f", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b8e3153ce6591f568940fd488a60608f", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * The cast assumes a Throwable, which is what onErrorReturn supplies; the value returned is
     * then emitted downstream as a normal item.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7688e9d02199ac6080346ed17e03cf06", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7688e9d02199ac6080346ed17e03cf06", new Class[]{Object.class}, Object.class);
        }
        return ExternalFilterModel.handleError((Throwable) obj);
    }
}
