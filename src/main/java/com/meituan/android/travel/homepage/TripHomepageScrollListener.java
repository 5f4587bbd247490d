package com.meituan.android.travel.homepage;

import android.support.v7.widget.RecyclerView;

import com.meituan.android.travel.homepage.block.floatview.SeenFloatView;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Follows the list's scrolling: keeps the scrolled distance, turns the title bar opaque as the
 * first row leaves, moves the weather view, and shows the seen icon only while the list rests.
 */
public final class TripHomepageScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageScrollListener(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        TripHomepageFragment.setScrollY(this.fragment, TripHomepageFragment.getScrollY(this.fragment) + dy);
        TravelSearchTitleBar titleBar = TripHomepageFragment.getTitleBar(this.fragment);
        if (titleBar != null) {
            titleBar.setBackgroundAlpha(TravelSearchTitleBar.getScrollRatio(recyclerView, 0));
        }
        TripHomepageFragment.updateWeatherBlock(this.fragment);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        SeenFloatView floatBlock = TripHomepageFragment.getFloatBlock(this.fragment);
        if (floatBlock != null) {
            floatBlock.setSeenVisible(newState == RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
