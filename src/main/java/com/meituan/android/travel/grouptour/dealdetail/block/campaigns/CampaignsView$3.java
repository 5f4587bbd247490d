package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import android.view.View;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This is the click handler for a discount row. It holds its CampaignsBean and reads the discount
 * listener at click time, not at construction.
 */
public final class CampaignsView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CampaignsView view;
    public final GroupTourDealDetailBean.CampaignsBean bean;

    public CampaignsView$3(CampaignsView view, GroupTourDealDetailBean.CampaignsBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports support, accessDispatch handles the click and the branch below
        // does not run.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "939d373d315e68ad740eebd7e7c9b491", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "939d373d315e68ad740eebd7e7c9b491", new Class[]{View.class}, void.class);
        } else {
            // With no discount listener set, the click is ignored.
            if (CampaignsView.getDiscountListener(view) != null) {
                CampaignsView.getDiscountListener(view).onDiscountClick(bean);
            }
        }
    }
}
