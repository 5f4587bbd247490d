/*
 * Builds a deal-detail page out of blocks. getViewGroups names four containers found in the
 * inherited rootView, and getBlocks fills each one with presenter/view pairs wrapped in
 * WeaverBlock, all sharing getBlockHelper(). getLayout gives the content container a linear layout
 * with thin dividers. getBlocks and getLayout branch on the ids of the containers that
 * getViewGroups returns, so a container id needs matching handling in each. Every method first
 * asks PatchProxy whether to dispatch to a replacement, and the methods that produce a result
 * return the replacement's result instead of running their own body.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WeakDealDetailBlocks extends BaseRipper {
    /**
     * Hook handed to each PatchProxy check in the outer class; the anonymous divider provider
     * below declares its own separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reassigned each time getBlocks handles the head_info container, so it refers to the most
     * recently built DealInfoView; it stays null until that branch has run once.
     */
    com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoView dealInfoBlock;

    public WeakDealDetailBlocks() {
        // Apart from this PatchProxy check the constructor has no body, so construction is
        // otherwise just the base class's.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28dff0bfe3e4186a0bd7895ec055bc76", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28dff0bfe3e4186a0bd7895ec055bc76", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.base.BaseRipperWeaver
    public final List<ViewGroup> getViewGroups() {
        // The list order is head_info, content, count_down, buy_bar, and rootView must already
        // hold these ids when this runs. Arrays.asList gives a fixed-size list, so callers cannot
        // append containers to it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75842aa196e8b6feda7a191a63939a7d", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75842aa196e8b6feda7a191a63939a7d", new Class[0], List.class) : Arrays.asList((ViewGroup) this.rootView.findViewById(R.id.head_info), (ViewGroup) this.rootView.findViewById(R.id.content), (ViewGroup) this.rootView.findViewById(R.id.count_down), (ViewGroup) this.rootView.findViewById(R.id.buy_bar));
    }

    @Override // com.meituan.android.ripperweaver.base.BaseRipperWeaver
    public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        // Chooses blocks by the container's id. Every call builds fresh presenters and views, so
        // calling it twice for the same container creates a second set rather than reusing the
        // first.
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "6b13094d81021156bc9c154f786a1c3e", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "6b13094d81021156bc9c154f786a1c3e", new Class[]{ViewGroup.class}, List.class);
        }
        if (viewGroup.getId() == R.id.head_info) {
            Context context = viewGroup.getContext();
            // Each branch has a second PatchProxy check keyed on the container's Context, so one
            // container's block list can be replaced without touching the others.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c0d2cd9a8ebe36dbecf3637ae3b0bc8d", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c0d2cd9a8ebe36dbecf3637ae3b0bc8d", new Class[]{Context.class}, List.class);
            }
            // The view is stored in dealInfoBlock before it is handed to its presenter, so this
            // class keeps a reference to the head view after the method returns.
            this.dealInfoBlock = new com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoView(context);
            return Arrays.asList(new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoPresenter(context, this.dealInfoBlock), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.content) {
            Context context2 = viewGroup.getContext();
            if (PatchProxy.isSupport(new Object[]{context2}, this, changeQuickRedirect, false, "39d1a1d62e5f8bb16fdf696b3452eb62", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{context2}, this, changeQuickRedirect, false, "39d1a1d62e5f8bb16fdf696b3452eb62", new Class[]{Context.class}, List.class);
            }
            // Six blocks in display order: SPU, rating, campaign, book notes, provider safe info
            // and guarantee info. getLayout's divider provider recognises three of these by their
            // presenter class, so changing a presenter type here also changes which blocks get a
            // divider.
            return Arrays.asList(new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.spu.WeakSpuPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.spu.WeakSpuView(context2)), getBlockHelper()), new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.ratingv2.RatingPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.ratingv2.WeakDealRatingView(context2)), getBlockHelper()), new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.campaignv2.CampaignPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.campaignv2.CampaignView(context2)), getBlockHelper()), new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.booknotesv2.BookNotesView(context2)), getBlockHelper()), new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.providersafeinfo.ProviderSafeInfoPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.providersafeinfo.ProviderSafeInfoBlock(context2)), getBlockHelper()), new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2.GuaranteeInfoPresenter(context2, new com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2.GuaranteeInfoView(context2)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.buy_bar) {
            Context context3 = viewGroup.getContext();
            if (PatchProxy.isSupport(new Object[]{context3}, this, changeQuickRedirect, false, "ff6c158fdc30b44296690230f75a5801", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{context3}, this, changeQuickRedirect, false, "ff6c158fdc30b44296690230f75a5801", new Class[]{Context.class}, List.class);
            }
            // The buy bar gets exactly one block, built the same way as the head's single block.
            return Arrays.asList(new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.buybarv2.FavoriteBuyBarPresenter(context3, new com.meituan.android.travel.dealdetail.weak.block.buybarv2.BuyBarBlock(context3)), getBlockHelper()));
        } else if (viewGroup.getId() == R.id.count_down) {
            Context context4 = viewGroup.getContext();
            if (PatchProxy.isSupport(new Object[]{context4}, this, changeQuickRedirect, false, "f0940e973d15fac679c862696601bde5", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{context4}, this, changeQuickRedirect, false, "f0940e973d15fac679c862696601bde5", new Class[]{Context.class}, List.class);
            }
            // singletonList is used here while the other branches use Arrays.asList; both lists
            // are fixed in size.
            return Collections.singletonList(new WeaverBlock(new com.meituan.android.travel.dealdetail.weak.block.countdownv2.CountDownPresenter(context4, new com.meituan.android.travel.dealdetail.weak.block.countdownv2.CountDownView(context4)), getBlockHelper()));
        } else {
            // Any other id gets no blocks, including a container added to getViewGroups without a
            // matching branch here.
            return Collections.emptyList();
        }
    }

    @Override // com.meituan.android.ripperweaver.base.BaseRipperWeaver
    public final com.meituan.android.hplus.ripper.layout.RipperLayout getLayout(ViewGroup viewGroup) {
        // Only the content container gets a custom layout. head_info, count_down and buy_bar fall
        // through to the base class's layout.
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "42c7c62255daffefa3963626e13eb8eb", 4611686018427387904L, new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.RipperLayout.class)) {
            return (com.meituan.android.hplus.ripper.layout.RipperLayout) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "42c7c62255daffefa3963626e13eb8eb", new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.RipperLayout.class);
        }
        if (viewGroup.getId() == R.id.content) {
            com.meituan.android.hplus.ripper.layout.LinearBlockLayout linearLayout = new com.meituan.android.hplus.ripper.layout.LinearBlockLayout();
            // A new provider is created on every call. It decides per block by checking the type
            // of the block's presenter layer, not its view. That leaves the SPU, campaign and book
            // notes blocks as the ones that receive a line.
            linearLayout.setDividerProvider(new com.meituan.android.hplus.ripper.layout.DividerProvider() { // from class: com.meituan.android.travel.dealdetail.weak.WeakDealDetailBlocks.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.hplus.ripper.layout.DividerProvider
                public final View getDividerView(Bundle bundle, ViewGroup viewGroup2, RipperBlock2 ripperBlock) {
                    if (PatchProxy.isSupport(new Object[]{bundle, viewGroup2, ripperBlock}, this, changeQuickRedirect, false, "6bb0103e70de429e8210f56ff9c3d793", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class)) {
                        return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup2, ripperBlock}, this, changeQuickRedirect, false, "6bb0103e70de429e8210f56ff9c3d793", new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class);
                    }
                    Context context = viewGroup2.getContext();
                    PresenterLayer presenterLayer = ripperBlock.getPresenterLayer();
                    // rating, provider safety info and guarantee info blocks get no divider
                    if ((presenterLayer instanceof com.meituan.android.travel.dealdetail.weak.block.ratingv2.RatingPresenter) || (presenterLayer instanceof com.meituan.android.travel.dealdetail.weak.block.providersafeinfo.ProviderSafeInfoPresenter) || (presenterLayer instanceof com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2.GuaranteeInfoPresenter)) {
                        return null;
                    }
                    View view = new View(context);
                    // The height is 1 pixel, so the divider is a
                    // one-pixel line across the container.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    // Both side margins take the pixel value that DisplayUtils.dp2px returns for
                    // 20 dp in this context, so the line is inset equally from the left and right
                    // edges of the container.
                    layoutParams.rightMargin = layoutParams.leftMargin = DisplayUtils.dp2px(context, 20.0f);
                    view.setLayoutParams(layoutParams);
                    // A new View is returned for every block that qualifies, and the color string
                    // is parsed again on each call.
                    view.setBackgroundColor(Color.parseColor("#dfe2e5"));
                    return view;
                }
            });
            // The layout is returned with the divider provider already attached.
            return linearLayout;
        }
        return super.getLayout(viewGroup);
    }
}
