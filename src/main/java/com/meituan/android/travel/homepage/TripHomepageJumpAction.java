/*
 * Scrolls the homepage list for a bottom-navigation JumpEvent. A true event resets the list to the
 * top and zeroes the fragment's scroll distance. A false event scans the fragment's blocks for the
 * first whose presenter is a GuessLikePresenter and scrolls to that block's position.
 */
package com.meituan.android.travel.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikePresenter;
import com.meituan.android.travel.homepage.block.navigation.event.JumpEvent;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the bottom navigation's in-page jumps: true goes back to the top of the list, false to
 * the start of the guess-like list (nothing happens when the page has none).
 */
public final class TripHomepageJumpAction implements Action1<JumpEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageJumpAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(JumpEvent jumpEvent) {
        RecyclerView recyclerView = this.fragment.getRecyclerView();
        if (jumpEvent == null || recyclerView == null) {
            return;
        }
        if (jumpEvent.enabled) {
            recyclerView.scrollToPosition(0);
            // scrollY is otherwise the running sum of dy from the scroll listener, so it is set to
            // match the jump to the top.
            TripHomepageFragment.setScrollY(this.fragment, 0);
            return;
        }
        if (this.fragment.blocks == null) {
            return;
        }
        for (RipperBlock2 block : this.fragment.blocks) {
            // Only the first guess-like block is used: the return below ends the loop even when
            // its position is negative and nothing scrolls.
            if (block != null && block.getPresenterLayer() instanceof GuessLikePresenter) {
                int position = TripHomepageFragment.blockPositionOf(this.fragment, block);
                // With a LinearLayoutManager, an offset of 0 pins the block's top to the list's
                // top; plain scrollToPosition, used for other layout managers, only brings the row
                // into view.
                if (position >= 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else if (position >= 0) {
                    recyclerView.scrollToPosition(position);
                }
                return;
            }
        }
    }
}
