/*
 * Gson-mapped model of a single deal and the nested types its JSON contains. Besides the flat deal
 * fields, it holds a three-level book-note tree (BookNoteCategory, then BookNoteDeal, then
 * BookNoteItem), customer service, a guarantee block, tags and a POI list. Most accessors read or
 * write fields as they are. The exceptions are BookNoteItem.getContent, which splits text into
 * lines, and BookNoteDeal, which defaults unExpand to true. Several getters have no matching
 * setter, so only deserialization fills those fields.
 */
package com.meituan.android.travel.mpplus.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keep stops shrinking tools from removing or renaming this class and its fields, which
 * reflection-based Gson binding needs so that JSON keys still match field names.
 */
@Keep
public class MpplusDeal {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The JSON key bookNote fills this field. Renaming the field is harmless, but changing the
     * annotation changes which key is read.
     */
    @SerializedName("bookNote")
    private List<BookNoteCategory> bookNoteCategories;
    private CustomerServiceBean customerService;
    private long dealId;
    private String desc;
    /**
     * Read from the key guaranteeInfoV2. A plain guaranteeInfo key in the JSON is not mapped to
     * this field.
     */
    @SerializedName("guaranteeInfoV2")
    private GuaranteeInfo guaranteeInfo;
    private List<String> imgUrls;
    private int marketPrice;
    /**
     * Both marketPrice and marketPriceStr are stored as delivered. Nothing in this class derives
     * one from the other.
     */
    private String marketPriceStr;
    private List<PoiInfoBean> poiInfoList;
    private int price;
    private int priceStockMode;
    private Tag priceTag;
    private String shareUrl;
    private int solds;
    private String soldsText;
    /**
     * An int here, while the envelope's status in MpplusDealResult is a String. The two are
     * separate values.
     */
    private int status;
    private String title;

    @Keep
    public static class BookNoteCategory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<BookNoteDeal> content;
        public String title;

        public BookNoteCategory() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1302328f6676c1fc5f4b66d63e535d48", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1302328f6676c1fc5f4b66d63e535d48", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public List<BookNoteDeal> getContent() {
            return this.content;
        }
    }

    @Keep
    public static class BookNoteDeal {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<BookNoteItem> content;
        public String subTitle;
        public String title;
        public boolean unExpand;

        public BookNoteDeal() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61be2fab0be9cf12060858445e3565e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61be2fab0be9cf12060858445e3565e5", new Class[0], Void.TYPE);
            } else {
                // Gson calls this no-arg constructor, so a response without unExpand leaves it
                // true, while an explicit false in the JSON overrides it. If the constructor is
                // redirected, this line is skipped and the flag stays false.
                this.unExpand = true;
            }
        }

        public String getTitle() {
            return this.title;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public List<BookNoteItem> getContent() {
            return this.content;
        }

        public void setUnExpand(boolean unExpand) {
            this.unExpand = unExpand;
        }

        public boolean isUnExpand() {
            return this.unExpand;
        }
    }

    @Keep
    public static class BookNoteItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> content;
        public boolean hide;
        public SupplierInfo supplierInfo;
        public List<Tag> tags;
        public String title;

        @Keep
        public static class SupplierInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String supplier;
            private SupplierTel[] supplierTel;

            public SupplierInfo() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8db5f36eab6faa9ced9c4df0be7e0f4d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8db5f36eab6faa9ced9c4df0be7e0f4d", new Class[0], Void.TYPE);
                }
            }

            public String getSupplier() {
                return this.supplier;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public SupplierTel[] getSupplierTel() {
                return this.supplierTel;
            }

            public void setSupplierTel(SupplierTel[] supplierTel) {
                this.supplierTel = supplierTel;
            }
        }

        @Keep
        public static class SupplierTel {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String phone;
            private String serviceTime;

            public SupplierTel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db0912bdec96535b562427f0d203e35e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db0912bdec96535b562427f0d203e35e", new Class[0], Void.TYPE);
                }
            }

            public String getPhone() {
                return this.phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getServiceTime() {
                return this.serviceTime;
            }

            public void setServiceTime(String serviceTime) {
                this.serviceTime = serviceTime;
            }
        }

        public BookNoteItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daf3cd67596893f3cbd172c5bf2c4b49", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daf3cd67596893f3cbd172c5bf2c4b49", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Builds a new list on each call, so edits to the result never touch the stored content.
         * For example, ["a\nb", "c"] becomes ["a", "b", "c"]. An entry "a\n" yields only "a"
         * because split drops trailing empty strings, while an empty entry yields one empty
         * string.
         */
        public List<String> getContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "070bda557f868a738e75be20fa34e25f", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "070bda557f868a738e75be20fa34e25f", new Class[0], List.class);
            }
            // A missing list is returned as null rather than as an empty list, so callers must
            // null-check.
            if (this.content == null) {
                return this.content;
            }
            // Each entry may hold several lines; return them as separate items.
            ArrayList arrayList = new ArrayList();
            for (String line : this.content) {
                // A null element inside the list would throw NullPointerException on split.
                arrayList.addAll(Arrays.asList(line.split("\n")));
            }
            return arrayList;
        }

        public boolean isHide() {
            return this.hide;
        }

        public List<Tag> getTags() {
            return this.tags;
        }

        public SupplierInfo getSupplierInfo() {
            return this.supplierInfo;
        }
    }

    @Keep
    public static class CustomerServiceBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("content")
        private String phone;
        private String title;

        public CustomerServiceBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6ffdb81f69e7f3321f224eb516b0f69", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6ffdb81f69e7f3321f224eb516b0f69", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return this.phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    @Keep
    public static class DetailTagsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String color;
        private String content;
        private String prePicUrl;
        private String title;

        public DetailTagsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d8f4c7aed92dbe0d290e471a70f2a15", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d8f4c7aed92dbe0d290e471a70f2a15", new Class[0], Void.TYPE);
            }
        }

        public String getColor() {
            return this.color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return this.content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrePicUrl() {
            return this.prePicUrl;
        }

        public void setPrePicUrl(String prePicUrl) {
            this.prePicUrl = prePicUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Keep
    public static class GuaranteeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String jumpUrl;
        public List<GuaranteeData.TagsBean> tags;
        public String title;
    }

    @Keep
    public static class PoiInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int poiId;
        private double rate;
        private String title;

        public PoiInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c96103da4f457be7d38d91ba303623", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9c96103da4f457be7d38d91ba303623", new Class[0], Void.TYPE);
            }
        }

        public int getPoiId() {
            return this.poiId;
        }

        public void setPoiId(int poiId) {
            this.poiId = poiId;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getRate() {
            return this.rate;
        }

        public void setRate(double rate) {
            // The primitive is boxed into a new Double so it fits the Object[] argument array that
            // PatchProxy expects.
            if (PatchProxy.isSupport(new Object[]{new Double(rate)}, this, changeQuickRedirect, false, "ae7b627b5acbe9a366e3fe2cf0b0a9a0", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(rate)}, this, changeQuickRedirect, false, "ae7b627b5acbe9a366e3fe2cf0b0a9a0", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                this.rate = rate;
            }
        }
    }

    @Keep
    public static class Tag {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bgColor;
        public String borderColor;
        public String textColor;
        public String title;
    }

    public MpplusDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53ffa743f9b59ed8aff75bd0f63bff22", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53ffa743f9b59ed8aff75bd0f63bff22", new Class[0], Void.TYPE);
        }
    }

    public long getDealId() {
        return this.dealId;
    }

    public void setDealId(long dealId) {
        // The dealId is boxed into a Long for the PatchProxy argument array, and the field is
        // assigned only when no redirect applies.
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "0ea8808a199e713b88776785387e9c8e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "0ea8808a199e713b88776785387e9c8e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = dealId;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * There is no setter, so this value comes only from deserialization.
     */
    public String getMarketPriceStr() {
        return this.marketPriceStr;
    }

    public int getMarketPrice() {
        return this.marketPrice;
    }

    public Tag getPriceTag() {
        return this.priceTag;
    }

    public int getSolds() {
        return this.solds;
    }

    public void setSolds(int solds) {
        this.solds = solds;
    }

    public String getSoldsText() {
        return this.soldsText;
    }

    public void setSoldsText(String soldsText) {
        this.soldsText = soldsText;
    }

    public int getPriceStockMode() {
        return this.priceStockMode;
    }

    public void setPriceStockMode(int priceStockMode) {
        this.priceStockMode = priceStockMode;
    }

    public CustomerServiceBean getCustomerService() {
        return this.customerService;
    }

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public List<String> getImgUrls() {
        return this.imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public GuaranteeInfo getGuaranteeInfo() {
        return this.guaranteeInfo;
    }

    public List<BookNoteCategory> getBookNoteCategories() {
        return this.bookNoteCategories;
    }

    public List<PoiInfoBean> getPoiInfoList() {
        return this.poiInfoList;
    }

    public void setPoiInfoList(List<PoiInfoBean> poiInfoList) {
        this.poiInfoList = poiInfoList;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
