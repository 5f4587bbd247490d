/*
 * Supplies a ripper with the two containers of the deal detail screen and with the blocks that
 * fill each one. getViewGroups returns the scrolling content container and the buy-bar container.
 * getBlocks is then called with one of those parents and chooses its blocks by the parent's view
 * id. Each block is a WeaverBlock that wraps a presenter and its own view, and all blocks share
 * the model from getBlockHelper, so they read and publish through one registry. Both overridden
 * methods first ask PatchProxy whether a redirect is registered and, if one is, return its result
 * instead of running their own body.
 */
package com.meituan.android.travel.mpplus;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.buybar.BuyBarPresenter;
import com.meituan.android.travel.mpplus.buybar.BuyBarView;
import com.meituan.android.travel.mpplus.comment.CommentPresenter;
import com.meituan.android.travel.mpplus.comment.CommentBlockView;
import com.meituan.android.travel.mpplus.customerservice.CustomerServicePresenter;
import com.meituan.android.travel.mpplus.customerservice.CustomerServiceView;
import com.meituan.android.travel.mpplus.dealinfo.DealInfoPresenter;
import com.meituan.android.travel.mpplus.dealinfo.DealInfoView;
import com.meituan.android.travel.mpplus.guaranteeinfo.GuaranteeInfoPresenter;
import com.meituan.android.travel.mpplus.guaranteeinfo.GuaranteeInfoView;
import com.meituan.android.travel.mpplus.packageInfo.BookNotePresenter;
import com.meituan.android.travel.mpplus.packageInfo.BookNoteView;
import com.meituan.android.travel.mpplus.poiinfo.PoiInfoPresenter;
import com.meituan.android.travel.mpplus.poiinfo.PoiInfoView;
import com.meituan.android.travel.mpplus.rating.RatingPresenter;
import com.meituan.android.travel.mpplus.rating.RatingView;
import com.meituan.android.travel.mpplus.recommend.RecommendPresenter;
import com.meituan.android.travel.mpplus.recommend.RecommendView;
import com.meituan.android.travel.mpplus.relation.RelationPresenter;
import com.meituan.android.travel.mpplus.relation.RelationView;
import com.meituan.android.travel.mpplus.topimage.TopImagePresenter;
import com.meituan.android.travel.mpplus.topimage.TopImageBlockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BlockProvider extends BaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor. fragment is only used for its Context when views are built.
     */
    private final TravelMpplusDealDetailFragment fragment;
    private final ViewGroup linearContent;
    private final ViewGroup buyContainer;

    /**
     * Package-private. TravelMpplusDealDetailFragment creates one in onViewCreated, passing the
     * views it finds by R.id.linear_content and R.id.buy_container. These are the same ids
     * getBlocks switches on.
     */
    BlockProvider(TravelMpplusDealDetailFragment fragment, ViewGroup linearContent, ViewGroup buyContainer) {
        super();
        this.fragment = fragment;
        this.linearContent = linearContent;
        this.buyContainer = buyContainer;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        // Content comes first and the buy bar second. Arrays.asList returns a fixed-size list, so
        // add or remove on it throws.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e321d667123e1fbf1bfafd14d96ce45", 4611686018427387904L, new Class[0], List.class) ? (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e321d667123e1fbf1bfafd14d96ce45", new Class[0], List.class) : Arrays.asList(new ViewGroup[]{this.linearContent, this.buyContainer});
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup parent) {
        // Exactly one branch below assigns list, so the method never returns null unless a
        // redirect does.
        List list;
        if(PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "9037d8a8981e60bbb4c5dceac9e0e68a", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            list = (List)PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "9037d8a8981e60bbb4c5dceac9e0e68a", new Class[]{ViewGroup.class}, List.class);
        } else if(parent.getId() == R.id.linear_content) {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2998581f474f57152750555183a56dea", 4611686018427387904L, new Class[0], List.class)) {
                list = (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2998581f474f57152750555183a56dea", new Class[0], List.class);
            } else {
                // getContext() is null while the fragment is detached. The null check below then
                // yields an empty ArrayList, and no blocks are built.
                Context context = this.fragment.getContext();
                RipperModel model = this.getBlockHelper();
                // This redirect check is static (null target, true flag) on MpplusConstants, so a
                // registered redirect can replace the whole content block list, including the null
                // handling.
                list = PatchProxy.isSupport(new Object[]{model, context}, (Object)null, MpplusConstants.changeQuickRedirect, true, "79fa816b4f1ca3584fdd28c3c7e10c1b", 4611686018427387904L, new Class[]{RipperModel.class, Context.class}, List.class)
                        ? (List)PatchProxy.accessDispatch(new Object[]{model, context}, (Object)null, MpplusConstants.changeQuickRedirect, true, "79fa816b4f1ca3584fdd28c3c7e10c1b", new Class[]{RipperModel.class, Context.class}, List.class)
                        : model != null && context != null
                        ? Arrays.asList(new RipperBlock2[]{
                                new WeaverBlock(new TopImagePresenter(context, new TopImageBlockView(context)), model),
                                new WeaverBlock(new DealInfoPresenter(context, new DealInfoView(context)), model),
                                new WeaverBlock(new GuaranteeInfoPresenter(context, new GuaranteeInfoView(context)), model),
                                new WeaverBlock(new RatingPresenter(context, new RatingView(context)), model),
                                new WeaverBlock(new BookNotePresenter(context, new BookNoteView(context)), model),
                                new WeaverBlock(new PoiInfoPresenter(context, new PoiInfoView(context)), model),
                                new WeaverBlock(new CustomerServicePresenter(context, new CustomerServiceView(context)), model),
                                new WeaverBlock(new CommentPresenter(context, new CommentBlockView(context)), model),
                                new WeaverBlock(new RelationPresenter(context, new RelationView(context)), model),
                                new WeaverBlock(new RecommendPresenter(context, new RecommendView(context)), model)})
                        : new ArrayList<>();
            }
        } else if(parent.getId() == R.id.buy_container) {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd981eb724817aa10921f159a0fa85bf", 4611686018427387904L, new Class[0], List.class)) {
                list = (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd981eb724817aa10921f159a0fa85bf", new Class[0], List.class);
            } else {
                Context context = this.fragment.getContext();
                // Returns an immutable one-element list with the buy-bar block. It is built from
                // the same context and block helper as the content blocks.
                list = Collections.singletonList(new WeaverBlock(new BuyBarPresenter(context, new BuyBarView(context)), this.getBlockHelper()));
            }
        } else {
            // Any other parent gets an immutable empty list, so an unknown container receives no
            // blocks.
            list = Collections.emptyList();
        }

        return list;
    }
}
