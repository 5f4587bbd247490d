/*
 * Shared Func1 that ShareDataModel.loadData passes to onErrorReturn. It turns the Throwable from a
 * failed share-data request into the value emitted instead, by calling
 * ShareDataModel.fallbackShareBean. One instance is created in the static initializer, and
 * getInstance hands out that same object.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Declared with the raw Func1 type, so call takes and returns Object. It casts its argument to
 * Throwable, and any other argument type throws ClassCastException.
 */
public final class ShareFallbackFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ShareFallbackFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b790dd67e7e42e2360d6b940c2e3cc3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b790dd67e7e42e2360d6b940c2e3cc3c", new Class[0], Void.TYPE);
        } else {
            instance = new ShareFallbackFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5418dc2e76996682b4c3accd5f486276", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5418dc2e76996682b4c3accd5f486276", new Class[0], Func1.class) : instance;
    }

    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2aa8d31e3fd3ee3ec5d2f8ade166f20d", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2aa8d31e3fd3ee3ec5d2f8ade166f20d", new Class[]{Object.class}, Object.class) : ShareDataModel.fallbackShareBean((Throwable) obj);
    }
}
