/*
 * Singleton RxJava function used as the onErrorReturn handler in AlbumTabPresenter.loadData. It
 * casts the error to Throwable and returns the result of AlbumTabPresenter.fallbackTab, which
 * turns a failed fetch into a null tab model. The instance is created in the static block and
 * returned by getInstance; each method first lets the Robust patch proxy take over.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class FallbackTabFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FallbackTabFunc INSTANCE;

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "af94293c95da187d73f0a37c5cb2a245", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "af94293c95da187d73f0a37c5cb2a245", new Class[]{Object.class}, Object.class);
        }
        // onErrorReturn only passes Throwables, so this cast holds in that use.
        return AlbumTabPresenter.fallbackTab((Throwable) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8320ea4f6c294758adace30854d624d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c8320ea4f6c294758adace30854d624d", new Class[0], Void.TYPE);
        } else {
            // Only the unpatched branch creates the instance.
            INSTANCE = new FallbackTabFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a9ff492f42b9f5d2efab80f64d1d374", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a9ff492f42b9f5d2efab80f64d1d374", new Class[0], Func1.class) : INSTANCE;
    }
}
