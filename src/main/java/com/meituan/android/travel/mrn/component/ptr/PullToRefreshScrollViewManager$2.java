package com.meituan.android.travel.mrn.component.ptr;

import com.facebook.react.views.scroll.ReactScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Refresh listener for one pull-to-refresh scroll view. It holds its manager and the view so each
 * view's refresh event carries that view's id.
 */
public final class PullToRefreshScrollViewManager$2 implements PullToRefreshBase.OnRefreshListener<ReactScrollView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PullToRefreshScrollViewManager owner;
    public final PullToRefreshScrollView val$view;

    public PullToRefreshScrollViewManager$2(PullToRefreshScrollViewManager owner, PullToRefreshScrollView view) {
        this.owner = owner;
        this.val$view = view;
    }

    public final void onRefresh(PullToRefreshBase<ReactScrollView> refreshView) {
        // When a patch is registered for this method, the call goes to the patch and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "088ed75cd8f8758818ae2b7952663b92", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "088ed75cd8f8758818ae2b7952663b92", new Class[]{PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        // The event is keyed by the native view id, so only the matching component receives it. No
        // extra payload is passed.
        PullToRefreshScrollViewManager.getEventDispatcher(this.owner).dispatchEvent(new PullToRefreshScrollViewManager.RefreshEvent(this.val$view.getId()));
    }
}
