/*
 * Turns a tap on a group campaign tip into a call on CampaignsBlockView: the campaigns view
 * invokes onTipsClick, which passes the tapped bean and the stored block to the static
 * dispatchGroupCampaigns. Both create and onTipsClick first ask PatchProxy whether a replacement
 * is registered under changeQuickRedirect, and if one is, they run it instead of their own body.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCampaignsListener implements CampaignsView.OnTipsClickListener {
    /**
     * Static, so every instance of this listener shares one hook and a single assignment affects
     * all of them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CampaignsBlockView presenter;

    public GroupCampaignsListener(final CampaignsBlockView presenter) {
        this.presenter = presenter;
    }

    /**
     * Used in place of the constructor; it returns whatever the replacement yields when one is
     * registered, and otherwise a new listener bound to presenter.
     */
    public static CampaignsView.OnTipsClickListener create(final CampaignsBlockView presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "f9d767bddd44ee8c6ff3b7a9c88b9e5e",
            4611686018427387904L, new Class[]{CampaignsBlockView.class},
            CampaignsView.OnTipsClickListener.class) ? (CampaignsView.OnTipsClickListener) PatchProxy.accessDispatch(
            new Object[]{presenter}, null, changeQuickRedirect, true, "f9d767bddd44ee8c6ff3b7a9c88b9e5e",
            new Class[]{CampaignsBlockView.class}, CampaignsView.OnTipsClickListener.class)
            : new GroupCampaignsListener(presenter);
    }

    @Override
    public final void onTipsClick(final GroupCampaignsBean groupCampaigns) {
        if (PatchProxy.isSupport(new Object[]{groupCampaigns}, this, changeQuickRedirect, false,
            "9a935e78728ab08da8da2611378f1487", 4611686018427387904L, new Class[]{GroupCampaignsBean.class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupCampaigns}, this, changeQuickRedirect, false,
                "9a935e78728ab08da8da2611378f1487", new Class[]{GroupCampaignsBean.class}, Void.TYPE);
        } else {
            // dispatchGroupCampaigns is static, so the block is passed explicitly; the bean is
            // forwarded as received.
            CampaignsBlockView.dispatchGroupCampaigns(this.presenter, groupCampaigns);
        }
    }
}
