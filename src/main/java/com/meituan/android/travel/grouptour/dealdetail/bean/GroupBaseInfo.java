/*
 * Holds a deal's base information: title, price, value, id, stid, sold count, status, extra
 * parameters, campaigns, a ZtcBean and service assurances. It is Serializable so the object can be
 * passed as a whole. The constructor only consults PatchProxy and sets no field.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class GroupBaseInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    public double dealPrice;
    public double dealValue;
    public long id;
    public String dealStid;
    private int solds;
    public int dealStatus;
    public PackageTourDeal.ExtraParams extraParams;
    private List<PackageTourDeal.CampaignsEntity> campaigns;
    private ZtcBean ztcDetail;
    /**
     * Serializing this object also requires ExtraParams, the campaign entries, ZtcBean, these
     * assurance beans and the List implementations to be Serializable when non-null.
     */
    public List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssurance;

    public GroupBaseInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1572af526cb4aa4294d2d4f99f8126bc",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1572af526cb4aa4294d2d4f99f8126bc", new Class[0], void.class);
        }
    }
}
