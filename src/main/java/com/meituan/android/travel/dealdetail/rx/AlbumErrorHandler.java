/*
 * Supplies one shared Func1 that getDealAlbum hands to onErrorReturn, so a failed album request
 * emits the value of DealDetailRetrofit.fallbackAlbum instead of an error. The static initializer
 * creates the single instance and getInstance returns it. call casts its argument to Throwable
 * before it delegates, so any other argument type fails with ClassCastException.
 */
package com.meituan.android.travel.dealdetail.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AlbumErrorHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared instance. It stays null if the static initializer takes the PatchProxy
     * branch instead of constructing it.
     */
    private static AlbumErrorHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a9910c8f1d8b1cfe3814d4d1d12cc8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a9910c8f1d8b1cfe3814d4d1d12cc8c", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new AlbumErrorHandler();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e5b54c3a4b78b0e5904900eb146f3183", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e5b54c3a4b78b0e5904900eb146f3183", new Class[0], Func1.class) : INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c39912537b8972ee835f83bc41faacb5", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c39912537b8972ee835f83bc41faacb5", new Class[]{Object.class}, Object.class);
        }
        return DealDetailRetrofit.fallbackAlbum((Throwable) obj);
    }
}
