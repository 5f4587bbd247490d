/*
 * Data holder for a purchase-detail payload: a law text, booking entries, reminder entries and
 * purchase-process steps, each list made of the nested bean types below. The fields are private
 * and this class exposes no accessors for them, so filling or reading them takes reflection, which
 * Gson uses. Every class here follows one pattern: its own static patch hook, private fields, and
 * a no-argument constructor that does nothing but the PatchProxy hand-off.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

/**
 * 购买详情数据实体类
 */
@NoProguard
public class PurchaseDetailBean {

    /**
     * Used by the outer constructor's patch check only; each nested class has its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String lawInfo;
    /**
     * Booking entries: each pairs a title with several lines of content, the same title-plus-lines
     * shape FormItemBean holds.
     */
    private List<BookInfoBean> bookInfo;
    private List<RemindInfoBean> remindInfo;
    /**
     * Process steps differ from the other entries: each has a single content string plus an icon
     * string, not a list of lines.
     */
    private List<PurchaseProcessBean> purchaseProcess;

    /**
     * Gson calls a no-argument constructor when one is present, so the patch hand-off also runs
     * while parsing.
     */
    public PurchaseDetailBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c5bdc184832cb08bf93986d9db68933", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c5bdc184832cb08bf93986d9db68933", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class CostIncludeBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<String> content;

        public CostIncludeBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98b27625595d0be7314e6b0a28edff9d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98b27625595d0be7314e6b0a28edff9d", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class BookInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<String> content;

        public BookInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af895a7d81e0a9e866f074db67cc71c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af895a7d81e0a9e866f074db67cc71c5", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class PurchaseProcessBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String content;
        private String icon;

        public PurchaseProcessBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72107ed2a12aa110d4e7963712f60993", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72107ed2a12aa110d4e7963712f60993", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class RemindInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private List<String> content;

        public RemindInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4e00c7399b20ebcac846fefc36a9051", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4e00c7399b20ebcac846fefc36a9051", new Class[0], Void.TYPE);
            }
        }
    }
}
