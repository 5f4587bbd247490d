/*
 * Bridges an RxJava Action1 to JJListNewFragment.hideBanners, so a Throwable delivered to call
 * reaches the fragment this action was built with. Each instance holds one fragment and keeps no
 * other state.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    private final JJListNewFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ErrorAction(JJListNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new action bound to the fragment, unless a hot patch registered in
     * changeQuickRedirect takes over the call through PatchProxy.accessDispatch.
     */
    public static Action1 create(JJListNewFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "08d8f6d14699917e95d8974a0217758d", 4611686018427387904L, new Class[]{JJListNewFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "08d8f6d14699917e95d8974a0217758d", new Class[]{JJListNewFragment.class}, Action1.class) : new ErrorAction(fragment);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ae6b3dad6f5152f2b19792c0920f57e8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ae6b3dad6f5152f2b19792c0920f57e8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast means any value other than a Throwable fails with ClassCastException before
            // the fragment is reached.
            JJListNewFragment.hideBanners(this.fragment, (Throwable) obj);
        }
    }
}
