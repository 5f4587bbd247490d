/*
 * Holds the purchase notice of a travel deal as plain data: a list of attention lines, one
 * provider info record with service time, telephone lines and a title, and a list of purchase flow
 * steps that each pair a content text with an icon. All three classes keep private fields and
 * declare no accessors, and each constructor only runs the PatchProxy check, so new instances
 * start with every field null.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PurchaseNoticeBean {
    /**
     * Patch slot shared by every instance; when PatchProxy.isSupport reports a patch for the
     * constructor, accessDispatch runs it, and with no patch the constructor does nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> attentions;
    private ProviderInfoBean providerInfo;
    private List<PurchaseFlowBean> purchaseFlow;

    public static class ProviderInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String serviceTime;
        private List<String> telephone;
        private String title;

        public ProviderInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2a2f9773c8c789a984982152286d943", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2a2f9773c8c789a984982152286d943", new Class[0], Void.TYPE);
            }
        }
    }

    public static class PurchaseFlowBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String icon;

        public PurchaseFlowBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fdd7141d107ef9d1e5e848ff8a69558", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fdd7141d107ef9d1e5e848ff8a69558", new Class[0], Void.TYPE);
            }
        }
    }

    public PurchaseNoticeBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57019d50919f06ee257d723724e537dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57019d50919f06ee257d723724e537dc", new Class[0], Void.TYPE);
        }
    }
}
