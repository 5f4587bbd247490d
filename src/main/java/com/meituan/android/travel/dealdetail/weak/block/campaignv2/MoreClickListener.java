/*
 * Handles clicks on the more row that CampaignView.inflateMore builds. Each click calls
 * CampaignView.expandAll on the view held since construction, which lifts the row limit and
 * rebuilds the list without the more row.
 */
package com.meituan.android.travel.dealdetail.weak.block.campaignv2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view whose rows get expanded; a new listener is created for each more row.
     */
    private final CampaignView campaignView;

    public MoreClickListener(CampaignView campaignView) {
        this.campaignView = campaignView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45d962630883fbfb8edcc6b32e8ee6f9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45d962630883fbfb8edcc6b32e8ee6f9", new Class[]{View.class}, Void.TYPE);
        } else {
            CampaignView.expandAll(this.campaignView, view);
        }
    }
}
