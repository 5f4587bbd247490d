/*
 * Carries one GroupTourDealDetailBean.CampaignsBean as a BaseAction payload, exposed through the
 * public campaign field.
 */
package com.meituan.android.travel.grouptour.dealdetail.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CampaignsAction extends BaseAction<GroupTourDealDetailBean.CampaignsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the unpatched branch of the constructor, so if PatchProxy dispatches
     * instead the field remains null; a null bean passed in is likewise stored unchanged.
     */
    public GroupTourDealDetailBean.CampaignsBean campaign;

    public CampaignsAction(GroupTourDealDetailBean.CampaignsBean campaignsBean) {
        if (PatchProxy.isSupport(new Object[]{campaignsBean}, this, changeQuickRedirect, false, "b9c6aa8013bfd876ab653c071b38688f", 6917529027641081856L, new Class[]{GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignsBean}, this, changeQuickRedirect, false, "b9c6aa8013bfd876ab653c071b38688f", new Class[]{GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE);
        } else {
            this.campaign = campaignsBean;
        }
    }
}
