/*
 * Provides one shared RxJava Action1 that passes whatever error it receives to
 * TravelSearchActivity.handleError. The instance is built once in the static initializer and
 * handed out by getInstance. It holds no fields of its own, so the single object can serve every
 * caller.
 */
package com.meituan.android.travel.search.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SearchErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SearchErrorHandler INSTANCE;

    static {
        // If the static block is redirected, INSTANCE is never assigned and getInstance returns
        // null unless it is redirected as well.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6cb8ba8edce118c912a42f4667a2a38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6cb8ba8edce118c912a42f4667a2a38", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new SearchErrorHandler();
        }
    }

    public static Action1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c5346642919e4a3ed2ed63287241c48", 4611686018427387904L, new Class[0], Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c5346642919e4a3ed2ed63287241c48", new Class[0], Action1.class);
        }
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d5049172b089a23ddc48f09a8b520230", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d5049172b089a23ddc48f09a8b520230", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any value that is not a Throwable fails this cast with ClassCastException.
            TravelSearchActivity.handleError((Throwable) error);
        }
    }
}
