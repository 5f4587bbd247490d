/*
 * Error handler for a JJListFragment request. It clears hasMore, then has the adapter show an
 * error view whose retry listener, JJListFragment$6$1, reloads the first page.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class JJListFragment$6 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListFragment fragment;

    public JJListFragment$6(JJListFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "9bf168136c8e4cb1e9e548e594049eab", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "9bf168136c8e4cb1e9e548e594049eab", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // hasMore is cleared before the error view appears; JJListFragment$8 sets it to true in
        // the same place.
        JJListFragment.setHasMore(this.fragment, false);
        JJListFragment.getAdapter2(this.fragment).showError(new JJListFragment$6$1(this));
    }
}
