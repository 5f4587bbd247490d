/*
 * Error handler for a JJListFragment request whose retry listener, JJListFragment$8$1, asks for
 * the next page. It clears the loading-more flag, sets hasMore to true and has the adapter show
 * its error view.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class JJListFragment$8 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListFragment fragment;

    public JJListFragment$8(JJListFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "31ce0ad4ff568c7c4a25c28e636ee7c5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "31ce0ad4ff568c7c4a25c28e636ee7c5", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        JJListFragment.resetLoadingMore(this.fragment, false);
        // Unlike JJListFragment$6, hasMore is set to true, so the retry's appendData call passes
        // true.
        JJListFragment.setHasMore(this.fragment, true);
        JJListFragment.getAdapter2(this.fragment).showError(new JJListFragment$8$1(this));
    }
}
