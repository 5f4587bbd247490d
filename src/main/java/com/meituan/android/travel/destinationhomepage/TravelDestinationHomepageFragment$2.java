package com.meituan.android.travel.destinationhomepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles GuessLikeTabEvent by scrolling the list to the chosen tab's item at a pixel offset from
 * the top.
 */
public final class TravelDestinationHomepageFragment$2 implements Action1<GuessLikeTabEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageFragment fragment;

    public TravelDestinationHomepageFragment$2(TravelDestinationHomepageFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(GuessLikeTabEvent obj) {
        boolean isIntegerTag = false;
        GuessLikeTabEvent guessLikeTabEvent = obj;
        if (PatchProxy.isSupport(new Object[]{guessLikeTabEvent}, this, changeQuickRedirect, false, "e4cabb094e618fc9bbf04e52f58e46ce", 4611686018427387904L, new Class[]{GuessLikeTabEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guessLikeTabEvent}, this, changeQuickRedirect, false, "e4cabb094e618fc9bbf04e52f58e46ce", new Class[]{GuessLikeTabEvent.class}, Void.TYPE);
        } else if (guessLikeTabEvent != null && guessLikeTabEvent.anchorView != null && guessLikeTabEvent.anchorView.getParent() != null) {
            // The event is ignored when it is null or its anchor view is missing or detached.
            // anchorTab itself is not checked.
            RecyclerView recyclerView = this.fragment.getRecyclerView();
            // The target item is startIndex plus the tab's offset. For example, startIndex 3 and
            // offset 2 scroll to item 5.
            int position = guessLikeTabEvent.startIndex + guessLikeTabEvent.anchorTab.offset;
            // The layout manager must be a LinearLayoutManager or this cast fails.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            Object tag = this.fragment.container.getTag();
            if (tag instanceof Integer) {
                isIntegerTag = true;
            }
            // The offset is the container's Integer tag (0 for any other tag) plus endIndex. For
            // example, tag 120 and endIndex 40 give 160.
            linearLayoutManager.scrollToPositionWithOffset(position, (isIntegerTag ? ((Integer) tag).intValue() : 0) + guessLikeTabEvent.endIndex);
            // The 100 ms delay lets the scroll lay out before the guess-you-like view is notified.
            recyclerView.postDelayed(new TravelDestinationHomepageFragment$2$1(this, recyclerView), 100L);
        }
    }
}
