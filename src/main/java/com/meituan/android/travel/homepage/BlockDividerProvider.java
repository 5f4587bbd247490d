/*
 * Supplies RecyclerView decorations for page blocks. createDecorations asks isLastVisibleBlock
 * whether a block qualifies, then returns a one-element list holding either the small or the large
 * divider, or null when the block does not qualify. Both divider decorations are static and built
 * lazily from the calling instance's context. They are then reused by every block and every
 * provider instance until clearDividers drops them. Each method first checks changeQuickRedirect
 * through PatchProxy and, when that reports support, uses the dispatched result instead of its own
 * body.
 */
package com.meituan.android.travel.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.hotcity.TravelHotCityBlock;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerPresenter;
import com.meituan.android.travel.destinationhomepage.block.header.DestinationHeaderPresenter;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationPresenter;
import com.meituan.android.travel.homepage.block.banner.middle.MiddleBannerPresenter;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerPresenter;
import com.meituan.android.travel.homepage.block.bottomdivider.BottomDividerBlock;
import com.meituan.android.travel.homepage.block.category.CategoryPresenter;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikeEmptyTailPresenter;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikePresenter;
import com.meituan.android.travel.homepage.block.nearscene.NearScenePresenter;
import com.meituan.android.travel.homepage.block.yellowbar.YellowBarPresenter;
import com.meituan.android.travel.widgets.RecyclerDividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BlockDividerProvider implements RecyclerDecorationProvider {
    /**
     * Null unless assigned elsewhere; while PatchProxy reports support for a method through it,
     * that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one decoration is shared by all providers; it keeps the drawable loaded from
     * whichever provider's context first created it.
     */
    private static RecyclerDividerDecoration sharedSmallDivider;
    private static RecyclerDividerDecoration sharedLargeDivider;
    /**
     * Read only when a shared divider is created, to load its drawable resource.
     */
    private Context context;

    public BlockDividerProvider(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e328af1bd369b183a114b91a0ac29a6e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e328af1bd369b183a114b91a0ac29a6e", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Decides whether a block gets a divider. Header-like presenters, BottomDividerBlock and
     * TravelHotCityBlock never do.
     */
    public static boolean isLastVisibleBlock(RipperBlock2 block, Bundle bundle) {
        // Stays false unless a guess-like block passes the recycle count check below.
        boolean matches = false;
        if (PatchProxy.isSupport(new Object[]{block, bundle}, null, changeQuickRedirect, true, "f18e4b3b0280f619c1571637c710a1d0", 4611686018427387904L, new Class[]{RipperBlock2.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, bundle}, null, changeQuickRedirect, true, "f18e4b3b0280f619c1571637c710a1d0", new Class[]{RipperBlock2.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        }
        // The block must be non-null here; createDecorations checks that, and any other caller has
        // to as well.
        PresenterLayer presenterLayer = block.getPresenterLayer();
        // Presenter types are checked first, then two block types; any match returns false before
        // the bundle is read. Two distinct CategoryPresenter classes, from the home and
        // destination packages, are both excluded.
        if ((presenterLayer instanceof TopBannerPresenter) || (presenterLayer instanceof OperationPresenter) || (presenterLayer instanceof CategoryPresenter) || (presenterLayer instanceof com.meituan.android.travel.destinationhomepage.block.category.CategoryPresenter) || (presenterLayer instanceof BannerPresenter) || (presenterLayer instanceof DestinationHeaderPresenter) || (presenterLayer instanceof GuessLikeEmptyTailPresenter) || (block instanceof BottomDividerBlock) || (block instanceof TravelHotCityBlock)) {
            return false;
        }
        if (presenterLayer instanceof GuessLikePresenter) {
            // A null bundle or a missing "recycle_count" key (read as -1) gives false. For
            // example, a count of 3 gives false and a count of 0 gives true.
            if (bundle != null && bundle.getInt("recycle_count", -1) == 0) {
                matches = true;
            }
            return matches;
        } else if (presenterLayer instanceof com.meituan.android.travel.destinationhomepage.block.guesslikeblock.GuessLikePresenter) {
            if (bundle != null && bundle.getInt("recycle_count", -1) == 0) {
                matches = true;
            }
            return matches;
        } else {
            // Any other block gets a divider only while its view is shown.
            return presenterLayer.getViewLayer().isCacheable();
        }
    }

    /**
     * After clearing, the next createDecorations call rebuilds both dividers from this provider's
     * context.
     */
    public final void clearDividers() {
        // Both fields are static, so this resets the dividers for every provider instance, not
        // just this one.
        sharedSmallDivider = null;
        sharedLargeDivider = null;
    }

    @Override
    public final List<RecyclerDecorationBase> createDecorations(Bundle bundle, RecyclerView recyclerView, RipperBlock2 block) {
        RecyclerDividerDecoration recyclerDividerDecoration;
        // Null, not an empty list, is returned when the block is null or does not qualify, so
        // callers must handle null.
        List<RecyclerDecorationBase> list = null;
        if (PatchProxy.isSupport(new Object[]{bundle, recyclerView, block}, this, changeQuickRedirect, false, "af354ac00afeec3509d5646ac1dacea2", 4611686018427387904L, new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bundle, recyclerView, block}, this, changeQuickRedirect, false, "af354ac00afeec3509d5646ac1dacea2", new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class);
        }
        if (block != null && isLastVisibleBlock(block, bundle)) {
            list = new ArrayList<>();
            PresenterLayer presenterLayer = block.getPresenterLayer();
            // these blocks get the small divider, all others the large one
            if ((presenterLayer instanceof NearScenePresenter) || (presenterLayer instanceof YellowBarPresenter) || (presenterLayer instanceof MiddleBannerPresenter)) {
                // Created on first use. For example, the first NearScene block builds the small
                // divider, and later NearScene, YellowBar or MiddleBanner blocks reuse that same
                // object.
                if (sharedSmallDivider == null) {
                    sharedSmallDivider = new RecyclerDividerDecoration();
                    sharedSmallDivider.setDivider(this.context.getResources().getDrawable(R.drawable.trip_travel__homepage_block_divider_small));
                }
                recyclerDividerDecoration = sharedSmallDivider;
            } else {
                // Same lazy creation for every other qualifying block, using the large drawable.
                if (sharedLargeDivider == null) {
                    sharedLargeDivider = new RecyclerDividerDecoration();
                    sharedLargeDivider.setDivider(this.context.getResources().getDrawable(R.drawable.trip_travel__homepage_block_divider_large));
                }
                recyclerDividerDecoration = sharedLargeDivider;
            }
            // When the list is non-null it always holds exactly one decoration.
            list.add(recyclerDividerDecoration);
        }
        return list;
    }
}
