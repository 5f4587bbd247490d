package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import android.view.View;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This is the click handler for a tips label. It keeps the view and bean passed to its constructor
 * and reads the tips listener only when clicked.
 */
public final class CampaignsView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CampaignsView view;
    public final GroupCampaignsBean bean;

    public CampaignsView$1(CampaignsView view, GroupCampaignsBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports support for this method, the call goes through accessDispatch
        // and the default branch is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "55cf275fe326b68a01d6fdacdbee5b91", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "55cf275fe326b68a01d6fdacdbee5b91", new Class[]{View.class}, void.class);
        } else {
            // With no tips listener set, the click is ignored.
            if (CampaignsView.getTipsListener(view) != null) {
                CampaignsView.getTipsListener(view).onTipsClick(bean);
            }
        }
    }
}
