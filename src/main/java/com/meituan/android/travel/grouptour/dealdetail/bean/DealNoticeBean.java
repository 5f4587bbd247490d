/*
 * Bundles a deal's purchase notice and purchase tips with its stid, time, prices, status and id,
 * and is Serializable so the whole object can be written out. The constructor takes only the two
 * notice beans. Price is set through setPrice, and the other fields are public with no setter.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class DealNoticeBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serializing this object also needs PurchaseTipsBean and PurchaseNoticeBean to be
     * Serializable whenever these fields are non-null. Otherwise Java serialization throws
     * NotSerializableException.
     */
    public PurchaseTipsBean purchaseTipsBean;
    public GroupTourDealDetailBean.PurchaseNoticeBean purchaseNoticeBean;
    public String stid;
    public long time;
    public double price;
    public double marketPrice;
    public int status;
    public long dealId;

    /**
     * If PatchProxy redirects construction, the return skips both assignments, and both references
     * remain null.
     */
    public DealNoticeBean(GroupTourDealDetailBean.PurchaseNoticeBean purchaseNoticeBean, PurchaseTipsBean purchaseTipsBean) {
        if (PatchProxy.isSupport(new Object[]{purchaseNoticeBean, purchaseTipsBean}, this, changeQuickRedirect, false,
                "5ac54231cef4ece992b0181b2526fb6a", 6917529027641081856L,
                new Class[]{GroupTourDealDetailBean.PurchaseNoticeBean.class, PurchaseTipsBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{purchaseNoticeBean, purchaseTipsBean}, this, changeQuickRedirect,
                    false, "5ac54231cef4ece992b0181b2526fb6a",
                    new Class[]{GroupTourDealDetailBean.PurchaseNoticeBean.class, PurchaseTipsBean.class}, void.class);
            return;
        }
        this.purchaseNoticeBean = purchaseNoticeBean;
        this.purchaseTipsBean = purchaseTipsBean;
    }

    /**
     * 设置团购的价格
     */
    public final void setPrice(double price) {
        // A redirected call returns without storing anything, so price keeps its previous value,
        // which is 0.0 on a fresh object.
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, this, changeQuickRedirect, false,
                "a74a04c748b5c77fcb6737190dea0e88", 4611686018427387904L, new Class[]{double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(price)}, this, changeQuickRedirect, false,
                    "a74a04c748b5c77fcb6737190dea0e88", new Class[]{double.class}, void.class);
            return;
        }
        this.price = price;
    }
}
