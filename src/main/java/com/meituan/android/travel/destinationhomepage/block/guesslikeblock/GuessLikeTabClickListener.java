/*
 * Handles a tap on the list's load-more row by sending a GuessLikeTabKeyEvent with that row's tab
 * name to the block's presenter. The presenter answers by posting a load-more event for its city
 * key. One instance can serve every load-more row, since it keeps only the block view.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabKeyEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.LoadMoreItem;
import com.meituan.widget.anchorlistview.widgets.LoadMoreView;

public final class GuessLikeTabClickListener implements LoadMoreView.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GuessLikeBlockView blockView;

    public GuessLikeTabClickListener(GuessLikeBlockView guessLikeBlockView) {
        this.blockView = guessLikeBlockView;
    }

    public final void onClick(LoadMoreView loadMoreView, LoadMoreItem loadMoreItem) {
        // When PatchProxy.isSupport returns true, accessDispatch takes the tap and no event
        // reaches the presenter here.
        if (PatchProxy.isSupport(new Object[]{loadMoreView, loadMoreItem}, this, changeQuickRedirect, false, "a4354c43fa06e9a4551a22880c7af38a", 4611686018427387904L, new Class[]{LoadMoreView.class, LoadMoreItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadMoreView, loadMoreItem}, this, changeQuickRedirect, false, "a4354c43fa06e9a4551a22880c7af38a", new Class[]{LoadMoreView.class, LoadMoreItem.class}, Void.TYPE);
        } else {
            ((GuessLikePresenter) this.blockView.getPresenter()).onEvent(new GuessLikeTabKeyEvent(loadMoreItem.getTabName()));
        }
    }
}
