/*
 * Sends every error passed to this Action1 on to the static TravelSearchActivity.handleError. The
 * class keeps no per-call state, so getInstance hands out one shared instance created when the
 * class initializes, and any observable can reuse it as its error callback.
 */
package com.meituan.android.travel.search.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes errors on to {@link TravelSearchActivity}.
 */
public final class ErrorAction implements Action1<Throwable> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the static initializer below; getInstance returns this same object on every call.
     */
    private static ErrorAction INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da1aeb48de2556fac171b8b1cd66c402", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da1aeb48de2556fac171b8b1cd66c402", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorAction();
        }
    }

    public static Action1<Throwable> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6581abc4ac5b8c750c72f1ff66f1cd0", 4611686018427387904L, new Class[0], Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6581abc4ac5b8c750c72f1ff66f1cd0", new Class[0], Action1.class);
        }
        return INSTANCE;
    }

    @Override
    public final void call(final Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "b0d2f1a12c07a831997e1ac58284a0a4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "b0d2f1a12c07a831997e1ac58284a0a4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // This is a static call, so the action holds no activity reference of its own.
            TravelSearchActivity.handleError(t);
        }
    }
}
