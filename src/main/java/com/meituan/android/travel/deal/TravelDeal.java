/*
 * Data model for an attraction group-buy deal, shaped for Gson, where each @SerializedName maps a
 * JSON key onto a differently named field. The top-level object groups the provider, the list
 * deal, the MtpAttrs attributes and a ZtcBean, and the top-level class and each nested class
 * implement Serializable so instances can go through Java serialization.
 */
package com.meituan.android.travel.deal;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 景点团购deal model
 */
@NoProguard
public class TravelDeal implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Provider provider;
    public TravelListDeal deal;
    public MtpAttrs mtpAttrs;
    public ZtcBean ztcDetail;

    public TravelDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f34e4acb82f41c9992c271a4f6b3d5d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f34e4acb82f41c9992c271a4f6b3d5d4", new Class[0], Void.TYPE);
        }
    }

    /**
     * 服务商
     */
    @NoProguard
    public static class Provider implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read from the JSON key title.
         */
        @SerializedName("title")
        public String name;
        /**
         * Service phone lines, each with its own number and service hours.
         */
        public List<ServicePhoneItem> telephone;
        public String serviceTime;
    }

    /**
     * 服务电话
     */
    @NoProguard
    public static class ServicePhoneItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tel;
        /**
         * Read from the JSON key time.
         */
        @SerializedName("time")
        public String serviceTime;
    }

    /**
     * 购买须知
     */
    @NoProguard
    public static class BuyNoteItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public String title;
        public String content;
        public String pageType;
        public boolean needAutoLink;

        public BuyNoteItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9adb03d173ac1ecff550b451e468f1ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9adb03d173ac1ecff550b451e468f1ce", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * 退款政策
     */
    @NoProguard
    public static class RefundItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String color;
        public String prePicUrl;
        public int resId;
        /**
         * The JSON content value is stored in the field named url.
         */
        @SerializedName("content")
        public String url;
    }

    @NoProguard
    public static class MtpAttrs implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Refund type kept as the raw string from the payload.
         */
        public String refundType;
    }
}
