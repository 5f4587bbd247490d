/*
 * Expands the promotion block's list when tapped, adding a row for every campaign past the second.
 * It reads the block's campaign list and its PromotionContainer through the block's static
 * accessors, clears any rows after the second, then adds one row per remaining campaign using
 * createItemView. Clearing first means repeated taps rebuild the same rows instead of stacking
 * duplicates. Before each step it asks PatchProxy whether a patch is registered and, if so,
 * forwards the call instead.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.view.View;

import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;

public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose campaigns and container are read fresh on every click, so changes to its
     * fields between taps are picked up.
     */
    private final TravelGroupDealSalePromotionBlock block;

    public MoreClickListener(TravelGroupDealSalePromotionBlock travelGroupDealSalePromotionBlock) {
        this.block = travelGroupDealSalePromotionBlock;
    }

    @Override
    public final void onClick(View view) {
        // When a patch is registered, the whole expansion is skipped and the patched code runs
        // instead.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "12eec677fe442c9013e710b94b1efd4e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "12eec677fe442c9013e710b94b1efd4e", new Class[]{View.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(TravelGroupDealSalePromotionBlock.getCampaigns(this.block))) {
            TravelGroupDealSalePromotionBlock.PromotionContainer promotionContainer = TravelGroupDealSalePromotionBlock.getPromotionContainer(this.block);
            List campaigns = TravelGroupDealSalePromotionBlock.getCampaigns(this.block);
            // A patch registered on PromotionContainer's redirect field takes over the row rebuild
            // here, separately from the patch check on onClick itself.
            if (PatchProxy.isSupport(new Object[]{campaigns}, promotionContainer, TravelGroupDealSalePromotionBlock.PromotionContainer.changeQuickRedirect, false, "dd16547620c56ec23e0e20077022b321", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{campaigns}, promotionContainer, TravelGroupDealSalePromotionBlock.PromotionContainer.changeQuickRedirect, false, "dd16547620c56ec23e0e20077022b321", new Class[]{List.class}, Void.TYPE);
            } else if (!CollectionUtils.isEmpty(campaigns)) {
                // Keep the first two rows and append the remaining campaigns
                int childCount = promotionContainer.container.getChildCount();
                // Example: with 5 campaigns and a second tap, the container holds 5 children, so 3
                // are removed and 3 are added again, leaving 5.
                if (childCount > 2) {
                    promotionContainer.container.removeViews(2, childCount - 2);
                }
                // With 2 or fewer campaigns the loop adds nothing. Null entries are skipped, so
                // fewer rows than campaigns can result.
                for (int i = 2; i < campaigns.size(); i++) {
                    PackageTourDeal.CampaignsEntity campaignsEntity = (PackageTourDeal.CampaignsEntity) campaigns.get(i);
                    if (campaignsEntity != null) {
                        promotionContainer.container.addView(promotionContainer.createItemView(campaignsEntity).itemView);
                    }
                }
            }
        }
    }
}
