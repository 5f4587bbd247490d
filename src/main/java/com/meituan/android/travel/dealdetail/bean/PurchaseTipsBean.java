/*
 * Serializable tree for the tips in a purchase notice: attention lines, ordered purchase-flow
 * steps, and one provider block that in turn nests a qualification entry. Every data field is
 * public, so callers read and write them directly. Lists and nested beans stay null until set.
 * Each class adds only a patch hook and a no-argument constructor that hands off to PatchProxy
 * when a patch exists.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 购买须知中的提示信息
 */
@NoProguard
public class PurchaseTipsBean implements Serializable {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plain lines of text, unlike the title-plus-content entries elsewhere in this package.
     */
    public List<String> attentions;
    public List<PurchaseFlowBean> purchaseFlow;
    public ProviderInfoBean providerInfo;

    public PurchaseTipsBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "039e7a5d59be8c597f1b593e3f7a1aac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "039e7a5d59be8c597f1b593e3f7a1aac", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class QualificationBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String content;

        public QualificationBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f20c5bccc20495fefaa66d1b0ef6f58d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f20c5bccc20495fefaa66d1b0ef6f58d", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class ProviderInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String serviceInfo;
        public String serviceTime;
        /**
         * Held as a list, so more than one number can be given.
         */
        public List<String> telephone;
        public QualificationBean qualification;

        public ProviderInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b7761f343e72ebda0a4adf4a6def1d8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b7761f343e72ebda0a4adf4a6def1d8", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class PurchaseFlowBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String content;

        public PurchaseFlowBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "121819dc2cd6e3f867ddf884cd1e6a75", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "121819dc2cd6e3f867ddf884cd1e6a75", new Class[0], Void.TYPE);
            }
        }
    }
}
