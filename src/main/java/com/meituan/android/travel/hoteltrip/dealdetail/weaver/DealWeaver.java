/*
 * Builds the deal detail page from eleven blocks, each a presenter paired with its view and
 * wrapped in a WeaverBlock on the weaver's white board. The constructor stores the page inputs
 * (deal id, city name, date range, fragment manager) and holds the Context only weakly, so
 * createBlocks must run while that Context is alive or it returns null. getLayout and
 * getDividerProvider fall back to a LinearBlockLayout and a DividerLayoutProvider when the base
 * class has none set. Every method except getContainerView first lets an installed PatchProxy
 * patch take its place.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.weaver;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.DividerProvider;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo.BaseInfoPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo.BaseInfoView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.BuyPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.BuyView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.DetailBarView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.FeedPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.FeedView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.BuyNotePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.BuyNoteView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.ranking.RankingBlockView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.ranking.RankingPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reasons.ReasonsPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reasons.ReasonsView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.recommend.DealListPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.recommend.DealListView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.ReviewMapPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.ReviewMapView;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.DealShopInfoPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.ShopInfoBlock;
import com.meituan.android.travel.qa.DetailQAView;
import com.meituan.android.travel.qa.deal.DetailQaEntranceView;
import com.meituan.android.travel.qa.deal.DetailQaPresenter;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class DealWeaver extends BlockWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by BuyView, which gets it in createBlocks.
     */
    private FragmentManager fragmentManager;
    /**
     * cityName and dateRange reach only BuyView, passed through unchanged.
     */
    private String cityName;
    private String dateRange;
    /**
     * Weak so the weaver does not keep the Context alive; once it is collected, createBlocks
     * builds nothing and returns null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Shared by ReviewMapPresenter, BuyView, DetailQaPresenter and FeedPresenter.
     */
    private long dealId;

    public DealWeaver(Context context, FragmentManager fragmentManager, long dealId, String cityName, String dateRange) {
        // When a patch handles this constructor it runs instead and returns early, leaving every
        // field unset (contextRef null, dealId 0).
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, new Long(dealId), cityName, dateRange}, this, changeQuickRedirect, false, "677efd12dc329d9856fcebe23c960271", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, new Long(dealId), cityName, dateRange}, this, changeQuickRedirect, false, "677efd12dc329d9856fcebe23c960271", new Class[]{Context.class, FragmentManager.class, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.fragmentManager = fragmentManager;
        this.dealId = dealId;
        this.cityName = cityName;
        this.dateRange = dateRange;
    }

    /**
     * Creates new presenters, views and blocks on every call; nothing is cached, so a second call
     * yields a second, independent set of blocks.
     */
    @Override
    public final List<RipperBlock2> createBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc817e598b9e479bb08620960256d9d8", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc817e598b9e479bb08620960256d9d8", new Class[0], List.class);
        }
        List<RipperBlock2> blockList = null;
        // contextRef is null only after a patched constructor; that case and a collected Context
        // both skip the build.
        Context context = this.contextRef == null ? null : this.contextRef.get();
        if (context != null) {
            blockList = new ArrayList<>();
            BaseInfoPresenter presenter = new BaseInfoPresenter(context, new BaseInfoView(context));
            // Every block is built on the same getWhiteBoard() object.
            WeaverBlock baseInfoBlock = new WeaverBlock(presenter, getWhiteBoard());
            ReviewMapView reviewMapView = new ReviewMapView(context);
            ReviewMapPresenter reviewMapPresenter = new ReviewMapPresenter(context, reviewMapView, this.dealId);
            WeaverBlock reviewMapBlock = new WeaverBlock(reviewMapPresenter, getWhiteBoard());
            RankingBlockView rankingView = new RankingBlockView(context, false);
            RankingPresenter rankingPresenter = new RankingPresenter(context, rankingView);
            WeaverBlock rankingBlock = new WeaverBlock(rankingPresenter, getWhiteBoard());
            ReasonsPresenter reasonsPresenter = new ReasonsPresenter(context, new ReasonsView(context));
            WeaverBlock reasonsBlock = new WeaverBlock(reasonsPresenter, getWhiteBoard());
            // BuyView is the only view given the fragment manager and the city and date strings.
            BuyView buyView = new BuyView(context, this.fragmentManager, this.dealId, this.cityName, this.dateRange);
            BuyPresenter buyPresenter = new BuyPresenter(context, buyView);
            WeaverBlock buyBlock = new WeaverBlock(buyPresenter, getWhiteBoard());
            DetailBarPresenter detailBarPresenter = new DetailBarPresenter(context, new DetailBarView(context));
            WeaverBlock detailBarBlock = new WeaverBlock(detailBarPresenter, getWhiteBoard());
            BuyNotePresenter buyNotePresenter = new BuyNotePresenter(context, new BuyNoteView(context));
            WeaverBlock buyNoteBlock = new WeaverBlock(buyNotePresenter, getWhiteBoard());
            DealShopInfoPresenter shopInfoPresenter = new DealShopInfoPresenter(context, new ShopInfoBlock(context));
            WeaverBlock shopInfoBlock = new WeaverBlock(shopInfoPresenter, getWhiteBoard());
            DetailQaPresenter qaPresenter = new DetailQaPresenter(context, new DetailQaEntranceView(context), 102, this.dealId);
            WeaverBlock qaBlock = new WeaverBlock(qaPresenter, getWhiteBoard());
            FeedPresenter feedPresenter = new FeedPresenter(context, new FeedView(context), this.dealId);
            WeaverBlock feedBlock = new WeaverBlock(feedPresenter, getWhiteBoard());
            DealListPresenter dealListPresenter = new DealListPresenter(context, new DealListView(context));
            WeaverBlock recommendBlock = new WeaverBlock(dealListPresenter, getWhiteBoard());

            // A separate DetailQaEntranceView is built here only to read its qaView; the two click
            // trackers attach to that view, not to the entrance view held by qaPresenter, and are
            // skipped when qaView is null.
            DetailQAView mDealDetailQAView = new DetailQaEntranceView(context).qaView;
            if (mDealDetailQAView != null) {
                IcebergTracker.clickEvent(mDealDetailQAView).bid("b_plhmfmwa");
                IcebergTracker.clickEvent(mDealDetailQAView).bid("b_xwiodq8f");
            }

            // The add order sets the block sequence returned to the base weaver;
            // DividerLayoutProvider picks dividers by presenter type, so a reordered block keeps
            // its own divider.
            blockList.add(baseInfoBlock);
            blockList.add(reviewMapBlock);
            blockList.add(rankingBlock);
            blockList.add(reasonsBlock);
            blockList.add(buyBlock);
            blockList.add(detailBarBlock);
            blockList.add(buyNoteBlock);
            blockList.add(shopInfoBlock);
            blockList.add(qaBlock);
            blockList.add(feedBlock);
            blockList.add(recommendBlock);
        }
        // Returns null, not an empty list, when no Context was available, so callers must handle
        // null.
        return blockList;
    }

    /**
     * Returns the inherited containerView as it is, with no patch hook and no fallback.
     */
    @Override
    public final ViewGroup getContainerView() {
        return containerView;
    }

    /**
     * Prefers the base class's blockLayout; when that is null, each call returns a new
     * LinearBlockLayout that is never stored, so two calls give two instances.
     */
    @Override
    public final RipperLayout getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ff00db0ef2d95153c4e0863427558fb", 4611686018427387904L, new Class[0], RipperLayout.class)) {
            return (RipperLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ff00db0ef2d95153c4e0863427558fb", new Class[0], RipperLayout.class);
        }
        if (blockLayout != null) {
            return blockLayout;
        }
        // The lock only re-reads blockLayout; because the fallback is never assigned, it does not
        // turn the layout into a shared instance.
        synchronized (this) {
            if (blockLayout == null) {
                return new LinearBlockLayout();
            }
            return blockLayout;
        }
    }

    /**
     * Each call made without a stored provider creates a new DividerLayoutProvider; that class has
     * no instance state, so separate instances behave the same.
     */
    @Override
    public final DividerProvider getDividerProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d6edb1de13a750e40ed488a7446432", 4611686018427387904L, new Class[0], DividerProvider.class)) {
            return (DividerProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d6edb1de13a750e40ed488a7446432", new Class[0], DividerProvider.class);
        }
        // Same fallback as getLayout: when the base class holds no provider, dividers come
        // from DividerLayoutProvider.
        if (dividerProvider != null) {
            return dividerProvider;
        }
        synchronized (this) {
            if (dividerProvider == null) {
                return new DividerLayoutProvider();
            }
            return dividerProvider;
        }
    }
}
