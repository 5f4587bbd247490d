/*
 * Wraps one GroupCampaignsBean as a BaseAction payload held in the public campaign field, using
 * the same construct-or-dispatch pattern as the other actions in this package.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCampaignsAction extends BaseAction<GroupCampaignsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GroupCampaignsBean campaign;

    public GroupCampaignsAction(GroupCampaignsBean groupCampaignsBean) {
        if (PatchProxy.isSupport(new Object[]{groupCampaignsBean}, this, changeQuickRedirect, false, "0531f09b229cbc3d1f321e5b28eea578", 6917529027641081856L, new Class[]{GroupCampaignsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupCampaignsBean}, this, changeQuickRedirect, false, "0531f09b229cbc3d1f321e5b28eea578", new Class[]{GroupCampaignsBean.class}, Void.TYPE);
        } else {
            // Reached only when PatchProxy reports no patch; otherwise campaign keeps its default
            // of null.
            this.campaign = groupCampaignsBean;
        }
    }
}
