/*
 * Builds the spacer view that the page layout places with each block of a group-tour deal page,
 * chosen by the type of the block's view layer. Two redirect checks run first, one for this method
 * and one registered on DealDetailHelper, and either can supply the whole result. Otherwise the
 * checks run in this order: a null block, a few layer types that get no spacer, then fixed heights
 * and colours for the rest.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.DividerProvider;
import com.meituan.android.travel.grouptour.dealdetail.block.aggregation.AggregationView;
import com.meituan.android.travel.grouptour.dealdetail.block.basicinfo.BasicInfoView;
import com.meituan.android.travel.grouptour.dealdetail.block.campaigns.CampaignsBlockView;
import com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.DealNoticeBlock;
import com.meituan.android.travel.grouptour.dealdetail.block.feedetail.FeeDetailBlock;
import com.meituan.android.travel.grouptour.dealdetail.block.productfeature.ProductFeatureView;
import com.meituan.android.travel.grouptour.dealdetail.block.schedule.ScheduleBlock;
import com.meituan.android.travel.qa.deal.DetailQaEntranceView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Chooses the spacer view placed with each block of the deal page. Returning null leaves that
 * block without one.
 */
public final class GroupTourDealDividerProvider implements DividerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only for its context, which is read on each call.
     */
    public final GroupTourDealDetailFragment fragment;

    public GroupTourDealDividerProvider(GroupTourDealDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    public final View getDividerView(Bundle bundle, ViewGroup viewGroup, RipperBlock2 ripperBlock2) {
        // When PatchProxy.isSupport reports a redirect for this method, the view from
        // accessDispatch is returned before the fragment's context is even read.
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup, ripperBlock2}, this, changeQuickRedirect, false, "a99c1a0e9351a7e343cd115966c2321d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup, ripperBlock2}, this, changeQuickRedirect, false, "a99c1a0e9351a7e343cd115966c2321d", new Class[]{Bundle.class, ViewGroup.class, RipperBlock2.class}, View.class);
        }
        Context context = this.fragment.getContext();
        // A patch registered on DealDetailHelper takes over divider creation from this point.
        if (PatchProxy.isSupport(new Object[]{context, ripperBlock2}, null, DealDetailHelper.changeQuickRedirect, true, "3e514db2e776837d217951e28eebf17a", 4611686018427387904L, new Class[]{Context.class, RipperBlock2.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, ripperBlock2}, null, DealDetailHelper.changeQuickRedirect, true, "3e514db2e776837d217951e28eebf17a", new Class[]{Context.class, RipperBlock2.class}, View.class);
        }
        // Made before any branch, so each branch that returns a view sets up this same instance;
        // the branch that returns null drops it.
        View view = new View(context);
        // A null block gets a 178 dp spacer in the same color as the default divider.
        if (ripperBlock2 == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 178.0f)));
            view.setBackgroundColor(-855048);
            return view;
        }
        // These blocks get no divider view.
        if (ripperBlock2.getViewLayer() instanceof BasicInfoView
                || ripperBlock2.getViewLayer() instanceof ScheduleBlock
                || ripperBlock2.getViewLayer() instanceof ProductFeatureView
                || ripperBlock2.getViewLayer() instanceof FeeDetailBlock
                || ripperBlock2.getViewLayer() instanceof DealNoticeBlock) {
            // Returning null here, unlike the null-block case above, gives the block no spacer at
            // all.
            return null;
        }
        // Aggregation and campaign blocks get an 11 dp spacer. Heights go through
        // DisplayUtils.dp2px rather than raw pixels.
        if (ripperBlock2.getViewLayer() instanceof AggregationView
                || ripperBlock2.getViewLayer() instanceof CampaignsBlockView) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 11.0f)));
            view.setBackgroundColor(Color.WHITE);
        } else if (ripperBlock2.getViewLayer() instanceof DetailQaEntranceView) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 0.5f));
            params.leftMargin = DisplayUtils.dp2px(context, 12.0f);
            params.rightMargin = DisplayUtils.dp2px(context, 12.0f);
            view.setLayoutParams(params);
            view.setBackgroundColor(-1446415);
        } else {
            // Every block not matched above gets a 10 dp spacer.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 10.0f)));
            // Same colour as the null-block spacer, but only 10 dp tall instead of 178.
            view.setBackgroundColor(-855048);
        }
        return view;
    }
}
