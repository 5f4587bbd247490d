/*
 * Bridges an RxJava Action1 to JJListNewFragment.showBanners, so a List delivered to call reaches
 * the fragment this action was built with. Each instance holds one fragment and keeps no other
 * state.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class ListResultAction implements Action1 {
    private final JJListNewFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListResultAction(JJListNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new action bound to the fragment, unless a hot patch registered in
     * changeQuickRedirect takes over the call through accessDispatch.
     */
    public static Action1 create(JJListNewFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "2c0a6549f156c43bc5c148183aebdf3c", 4611686018427387904L, new Class[]{JJListNewFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "2c0a6549f156c43bc5c148183aebdf3c", new Class[]{JJListNewFragment.class}, Action1.class) : new ListResultAction(fragment);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bd624b97c65f6520eab9f93fef2fba67", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bd624b97c65f6520eab9f93fef2fba67", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast means any value that is not a List fails with ClassCastException; a null
            // value passes the cast unchanged.
            JJListNewFragment.showBanners(this.fragment, (List) obj);
        }
    }
}
