/*
 * Collects campaign data for a deal: a ZtcBean, the campaign list and the service assurances, plus
 * the deal's time, price, value, id, stid and status. The three-argument constructor fills the
 * ZtcBean and list parts. Price goes through setDealPrice, and the remaining deal fields are
 * public with no setter. Each constructor and the setter first ask PatchProxy whether a redirect
 * should run instead.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GroupCampaignsBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ZtcBean ztcDetail;
    public List<GroupTourDealDetailBean.CampaignsBean> campaigns;
    public List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssurance;
    public long dealTime;
    public double dealPrice;
    public double dealValue;
    public long dealId;
    public String dealStid;
    public int dealStatus;

    /**
     * Leaves every field at its default: null for references and 0 for numbers.
     */
    public GroupCampaignsBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f4d60fd482a057f9d3bf76735d2751",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "81f4d60fd482a057f9d3bf76735d2751", new Class[0], void.class);
        }
    }

    /**
     * The arguments are stored by reference. A redirected call returns early and leaves all three
     * fields null.
     */
    public GroupCampaignsBean(ZtcBean ztcBean, List<GroupTourDealDetailBean.CampaignsBean> campaignsBeans,
                              List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssuranceBeans) {
        if (PatchProxy.isSupport(new Object[]{ztcBean, campaignsBeans, serviceAssuranceBeans}, this,
                changeQuickRedirect, false, "863fa8b1c9aae46f6bf724020a6ae3ab", 6917529027641081856L,
                new Class[]{ZtcBean.class, List.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ztcBean, campaignsBeans, serviceAssuranceBeans}, this,
                    changeQuickRedirect, false, "863fa8b1c9aae46f6bf724020a6ae3ab",
                    new Class[]{ZtcBean.class, List.class, List.class}, void.class);
            return;
        }
        this.ztcDetail = ztcBean;
        this.campaigns = campaignsBeans;
        this.serviceAssurance = serviceAssuranceBeans;
    }

    /**
     * 设置团购的价格
     */
    public final void setDealPrice(double price) {
        // A redirected call returns before the write, so dealPrice keeps its old value. Otherwise
        // the value is replaced outright; for example, 0.0 becomes 1299.0 with no check on sign or
        // range.
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, this, changeQuickRedirect, false,
                "ace720ccf112479cb1a7fb4f06a18fa2", 4611686018427387904L, new Class[]{double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, changeQuickRedirect, false,
                    "ace720ccf112479cb1a7fb4f06a18fa2", new Class[]{double.class}, void.class);
            return;
        }
        this.dealPrice = price;
    }
}
