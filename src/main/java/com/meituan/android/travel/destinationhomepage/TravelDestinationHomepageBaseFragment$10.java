package com.meituan.android.travel.destinationhomepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.travel.destinationhomepage.block.header.DestHeaderBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reacts to the header block entering and leaving full screen. onExpand locks the page on the
 * header and onRestore undoes those steps, so changes to one usually need matching changes in the
 * other.
 */
public final class TravelDestinationHomepageBaseFragment$10 implements DestHeaderBlock.FullScreenListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$10(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onExpand(View view) {
        // If a Robust patch is registered for this method, PatchProxy runs it and the local body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dfc60cb465cf26b8c5190c50c52f9d4c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dfc60cb465cf26b8c5190c50c52f9d4c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        RecyclerView recyclerView = this.fragment.getRecyclerView();
        // A transparent title bar is put at progress 0 and an opaque one at 1, so the bar shows
        // one fixed state while the header fills the screen.
        TravelDestinationHomepageBaseFragment.getFlexTitleBar(this.fragment).setBackgroundAlpha(TravelDestinationHomepageBaseFragment.isTitleTransparent(this.fragment) ? 0.0f : 1.0f);
        // The scroll to the top has to happen before the layout is frozen, because a frozen
        // RecyclerView ignores scroll requests.
        recyclerView.scrollToPosition(0);
        recyclerView.setLayoutFrozen(true);
        // Page scrolling and the expanded flag are set after the list is pinned, so nothing can
        // scroll the header away while expanded.
        TravelDestinationHomepageBaseFragment.setScrollEnabled(this.fragment, false);
        TravelDestinationHomepageBaseFragment.setHeaderExpanded(this.fragment, true);
        TravelDestinationHomepageBaseFragment.getRefreshView(this.fragment).setMode(PullToRefreshBase.Mode.a);
    }

    @Override
    public void onRestore(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a879b5f957af5b8e38703261c3c3a01", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a879b5f957af5b8e38703261c3c3a01", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The order reverses onExpand: the layout is unfrozen before scrolling is enabled again.
        this.fragment.getRecyclerView().setLayoutFrozen(false);
        TravelDestinationHomepageBaseFragment.setScrollEnabled(this.fragment, true);
        TravelDestinationHomepageBaseFragment.setHeaderExpanded(this.fragment, false);
        // Pull-to-refresh comes back only when the page allows refreshing, so a page with refresh
        // turned off stays without it after restore.
        if (TravelDestinationHomepageBaseFragment.isRefreshEnabled(this.fragment)) {
            TravelDestinationHomepageBaseFragment.getRefreshLayout(this.fragment).setMode(PullToRefreshBase.Mode.b);
        }
    }
}
