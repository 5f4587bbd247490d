package com.meituan.android.travel.destinationhomepage;

import android.support.v7.widget.RecyclerView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.GuessLikeBlockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

/**
 * Runs after a tab jump and gives the guess-you-like view a zero-distance onScrolled call on the
 * same RecyclerView.
 */
public final class TravelDestinationHomepageFragment$2$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageFragment$2 parent;
    public final RecyclerView recyclerView;

    public TravelDestinationHomepageFragment$2$1(TravelDestinationHomepageFragment$2 parent, RecyclerView recyclerView) {
        this.parent = parent;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54bdc9e96eb867ac0da620d6cc01523f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54bdc9e96eb867ac0da620d6cc01523f", new Class[0], Void.TYPE);
            return;
        }
        // The owning fragment must be a TravelPullToRefreshRecyclerViewRipperFragment or this cast
        // fails.
        Iterator<RipperBlock2> it = ((TravelPullToRefreshRecyclerViewRipperFragment) this.parent.fragment).blocks.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            RipperBlock2 block = it.next();
            // Null blocks and null view layers are skipped. Only the first cacheable
            // GuessLikeBlockView is notified and the loop then ends. If none matches, nothing
            // happens.
            if (block != null && block.getViewLayer() != null && block.getViewLayer().isCacheable() && (block.getViewLayer() instanceof GuessLikeBlockView)) {
                ((GuessLikeBlockView) block.getViewLayer()).onScrolled(this.recyclerView, 0, 0);
                return;
            }
        }
    }
}
