/*
 * Holds a flat snapshot of one group-tour deal's basic data, built by copying selected fields out
 * of a PackageTourDetailBean.DataBean in the one-argument constructor, or filled field by field
 * through the setters. The constructor copies list and object references, not their contents, so
 * the snapshot shares those lists with the DataBean it came from. Price and original price are
 * widened from float to double on the way in. Both constructors and the setters for id, price and
 * original price first ask PatchProxy whether the call is redirected, and do their own work only
 * when it is not.
 */
package com.meituan.android.travel.dealdetail.grouptour.bean;

import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 跟团游基本信息
 */
public class GroupBaseInfo implements Serializable {
    /**
     * Shared by all instances and passed into each PatchProxy check in this class; together with
     * PatchProxy.isSupport it decides whether a constructor or setter runs its own body or hands
     * the call to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every field at its Java default (0, 0.0 or null), so callers fill values through the
     * setters.
     */
    public GroupBaseInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30aca297653e8bd694f943d0c1cdc57d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30aca297653e8bd694f943d0c1cdc57d", new Class[0], Void.TYPE);
        }
    }

    /**
     * deal id
     */
    private long id;

    /**
     * 套餐标题
     */
    private String title;

    /**
     * 成团数
     */
    private int solds;

    /**
     * 营销信息，此处优惠明细用
     */
    private List<PackageTourDeal.CampaignsEntity> campaigns;

    private ZtcBean ztcDetail;

    /**
     * 服务保障
     */
    private List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssurance;

    /**
     * deal stid
     */
    private String dealStid;

    /**
     * deal状态
     */
    private int dealStatus;

    /**
     * deal 价格
     */
    private double dealPrice;

    /**
     * deal 原价
     */
    private double dealValue;

    private PackageTourDeal.ExtraParams extraParams;

    public GroupBaseInfo(PackageTourDetailBean.DataBean dataBean) {
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "5003a05e28a84030a98ee02a92e3649c", 6917529027641081856L, new Class[]{PackageTourDetailBean.DataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "5003a05e28a84030a98ee02a92e3649c", new Class[]{PackageTourDetailBean.DataBean.class}, Void.TYPE);
            // When redirected, returning here skips every field copy below, so the object keeps
            // default values unless the dispatched code sets them.
            return;
        }
        // Reading dataBean throws NullPointerException when it is null, so callers must pass a
        // parsed detail node.
        this.id = dataBean.id;
        this.title = dataBean.title;
        this.solds = dataBean.solds;
        // Assigns the same list instance, so later changes to dataBean.campaigns show up here too,
        // and a null list stays null; serviceAssurance below behaves the same way.
        this.campaigns = dataBean.campaigns;
        this.ztcDetail = dataBean.ztcDetail;
        this.serviceAssurance = dataBean.serviceAssurance;
        // Source names differ from the fields: stid becomes dealStid, status becomes dealStatus,
        // price and value become dealPrice and dealValue.
        this.dealStid = dataBean.stid;
        this.dealStatus = dataBean.status;
        // The float source widens to double exactly as stored, so 99.9f arrives as
        // 99.90000152587891 rather than 99.9.
        this.dealPrice = dataBean.price;
        this.dealValue = dataBean.value;
        this.extraParams = dataBean.extraParams;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // The primitive argument is boxed into a Long for the argument array; when the check
        // succeeds the else branch is skipped and the field keeps its old value unless the
        // dispatched code changes it.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "90316ecf5406c1e7d88572212e03f2a8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "90316ecf5406c1e7d88572212e03f2a8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike setId, setDealPrice and setDealValue, this and the other plain setters assign without
     * any PatchProxy check.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getSolds() {
        return solds;
    }

    public void setSolds(int solds) {
        this.solds = solds;
    }

    public List<PackageTourDeal.CampaignsEntity> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<PackageTourDeal.CampaignsEntity> campaigns) {
        this.campaigns = campaigns;
    }

    public ZtcBean getZtcDetail() {
        return ztcDetail;
    }

    public void setZtcDetail(ZtcBean ztcDetail) {
        this.ztcDetail = ztcDetail;
    }

    public List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> getServiceAssurance() {
        return serviceAssurance;
    }

    public void setServiceAssurance(List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssurance) {
        this.serviceAssurance = serviceAssurance;
    }

    public String getDealStid() {
        return dealStid;
    }

    public void setDealStid(String dealStid) {
        this.dealStid = dealStid;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(dealPrice)}, this, changeQuickRedirect, false, "7c12e2e10baaf92eb4c89711a37182da", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(dealPrice)}, this, changeQuickRedirect, false, "7c12e2e10baaf92eb4c89711a37182da", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.dealPrice = dealPrice;
        }
    }

    public double getDealValue() {
        return dealValue;
    }

    public void setDealValue(double dealValue) {
        if (PatchProxy.isSupport(new Object[]{new Double(dealValue)}, this, changeQuickRedirect, false, "c67a01f635104a137d2c4827351d6fa7", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(dealValue)}, this, changeQuickRedirect, false, "c67a01f635104a137d2c4827351d6fa7", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.dealValue = dealValue;
        }
    }

    public PackageTourDeal.ExtraParams getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(PackageTourDeal.ExtraParams extraParams) {
        this.extraParams = extraParams;
    }
}
