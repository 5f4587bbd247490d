/*
 * Bridges a discount-row tap in CampaignsView to the presenter. CampaignsBlockView.createView
 * installs one instance holding the block view. onDiscountClick hands the tapped CampaignsBean to
 * CampaignsBlockView.dispatchCampaignClick, which wraps it in a CampaignsAction so that
 * CampaignsPresenter.onEvent opens its info URL.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscountClickListener implements CampaignsView.OnDiscountClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block view whose presenter receives the click; fixed at construction.
     */
    private final CampaignsBlockView view;

    public DiscountClickListener(CampaignsBlockView campaignsBlockView) {
        this.view = campaignsBlockView;
    }

    /**
     * Returns a new listener on each call; createView calls it once for each CampaignsView it
     * creates.
     */
    public static CampaignsView.OnDiscountClickListener create(CampaignsBlockView campaignsBlockView) {
        if (PatchProxy.isSupport(new Object[]{campaignsBlockView}, null, changeQuickRedirect, true, "45c912df4540f8bbda9c9c6d680dcd7b", 4611686018427387904L, new Class[]{CampaignsBlockView.class}, CampaignsView.OnDiscountClickListener.class)) {
            return (CampaignsView.OnDiscountClickListener) PatchProxy.accessDispatch(new Object[]{campaignsBlockView}, null, changeQuickRedirect, true, "45c912df4540f8bbda9c9c6d680dcd7b", new Class[]{CampaignsBlockView.class}, CampaignsView.OnDiscountClickListener.class);
        }
        return new DiscountClickListener(campaignsBlockView);
    }

    @Override
    public final void onDiscountClick(GroupTourDealDetailBean.CampaignsBean campaignsBean) {
        if (PatchProxy.isSupport(new Object[]{campaignsBean}, this, changeQuickRedirect, false, "e5015bb27e36a83284c2adc2a7d9c7d9", 4611686018427387904L, new Class[]{GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignsBean}, this, changeQuickRedirect, false, "e5015bb27e36a83284c2adc2a7d9c7d9", new Class[]{GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE);
        } else {
            // The bean is passed on unchanged, and the presenter later reads its info URL to open
            // the page.
            CampaignsBlockView.dispatchCampaignClick(this.view, campaignsBean);
        }
    }
}
