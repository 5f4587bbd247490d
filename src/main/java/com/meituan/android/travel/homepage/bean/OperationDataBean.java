/*
 * Plain mutable data holders for one block of operation content: the outer bean owns a list of
 * ad-topic entries and a single limit-shop entry, the limit-shop entry nests one deal-info entry,
 * and both entry kinds hold title-config objects carrying text and a color. No method validates or
 * computes anything, and every field keeps its Java default (0, 0L or null) until a setter or some
 * field-level writer fills it. Each constructor, and the start and end setters, first asks the
 * Robust PatchProxy whether a patch is loaded and, if so, runs that patch instead.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OperationDataBean {
    /**
     * Robust hot-patch hook shared by all instances and consulted by each PatchProxy call in this
     * class; each nested class has its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null, not an empty list, until setAdTopic is called, so readers must handle both null and
     * empty.
     */
    private List<AdTopicBean> adTopic;
    private LimitShopBean limitShop;

    /**
     * One ad slot: ids for the ad, booth and booth resource, main and secondary image URLs, a
     * redirect target, and separate title and subtitle configs.
     */
    @Keep
    public static class AdTopicBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int adId;
        private int boothId;
        private int boothResourceId;
        private String imageUrl;
        private String redirectUrl;
        private String subImageUrl;
        /**
         * Title and subtitle use the same config type, so each can carry its own content and
         * color.
         */
        private TitleConfigBean subTitleConfig;
        private TitleConfigBean titleConfig;

        /**
         * If a patch is loaded for this constructor, accessDispatch runs it; the object is still
         * created either way, with every field at its default.
         */
        public AdTopicBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f1148b510f3ff6ceb867eb17fced502", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f1148b510f3ff6ceb867eb17fced502", new Class[0], Void.TYPE);
            }
        }

        public int getAdId() {
            return this.adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getBoothId() {
            return this.boothId;
        }

        /**
         * There is no matching setter in this class, so the value read here comes only from a
         * direct field write, such as a reflective mapper, and is otherwise 0.
         */
        public int getBoothResourceId() {
            return this.boothResourceId;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRedirectUrl() {
            return this.redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getSubImageUrl() {
            return this.subImageUrl;
        }

        public void setSubImageUrl(String subImageUrl) {
            this.subImageUrl = subImageUrl;
        }

        public TitleConfigBean getSubTitleConfig() {
            return this.subTitleConfig;
        }

        public void setSubTitleConfig(TitleConfigBean subTitleConfig) {
            this.subTitleConfig = subTitleConfig;
        }

        public TitleConfigBean getTitleConfig() {
            return this.titleConfig;
        }

        public void setTitleConfig(TitleConfigBean titleConfig) {
            this.titleConfig = titleConfig;
        }
    }

    /**
     * Deal shown inside a limit-shop entry; id is numeric, while image, name and both prices are
     * free text.
     */
    @Keep
    public static class DealInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String image;
        /**
         * Prices and the price icon are kept as strings, so whatever text arrives is handed back
         * as is; no parsing, rounding or comparison happens in this class.
         */
        private String marketPrice;
        private String name;
        private String price;
        private String priceIcon;

        public DealInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea17e691ae93227255511e6034ac7845", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea17e691ae93227255511e6034ac7845", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return this.image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return this.price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceIcon() {
            return this.priceIcon;
        }

        public void setPriceIcon(String priceIcon) {
            this.priceIcon = priceIcon;
        }

        public String getMarketPrice() {
            return this.marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }

    /**
     * Richer sibling of AdTopicBean: the same ad and booth ids and redirect URL, plus its own id,
     * a start/end pair, icon and background images, a product count, one title config and one
     * nested DealInfoBean.
     */
    @Keep
    public static class LimitShopBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int adId;
        private String backGroundImageUrl;
        private int boothId;
        private int boothResourceId;
        private DealInfoBean dealInfo;
        /**
         * end and start are raw longs with no unit or ordering check; nothing here ensures start
         * is not after end.
         */
        private long end;
        private String iconUrl;
        private int id;
        /**
         * The count arrives as text, not a number, and is handed back unchanged.
         */
        private String productCount;
        private String redirectUrl;
        private long start;
        private TitleConfigBean titleConfig;

        public LimitShopBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84f26232a57636d8b1ec0def6a0bf833", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84f26232a57636d8b1ec0def6a0bf833", new Class[0], Void.TYPE);
            }
        }

        public String getProductCount() {
            return this.productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public int getAdId() {
            return this.adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getBoothId() {
            return this.boothId;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }

        public int getBoothResourceId() {
            return this.boothResourceId;
        }

        public void setBoothResourceId(int boothResourceId) {
            this.boothResourceId = boothResourceId;
        }

        public DealInfoBean getDealInfo() {
            return this.dealInfo;
        }

        public void setDealInfo(DealInfoBean dealInfo) {
            this.dealInfo = dealInfo;
        }

        public long getEnd() {
            return this.end;
        }

        /**
         * Unlike the other plain setters, this one is patchable: when a patch is loaded,
         * accessDispatch handles the call and the assignment in the else branch is skipped, so end
         * keeps its old value unless the patch sets it.
         */
        public void setEnd(long end) {
            if (PatchProxy.isSupport(new Object[]{new Long(end)}, this, changeQuickRedirect, false, "4e78452e2d18495822a0fd4f6411f2ef", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(end)}, this, changeQuickRedirect, false, "4e78452e2d18495822a0fd4f6411f2ef", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.end = end;
            }
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRedirectUrl() {
            return this.redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public long getStart() {
            return this.start;
        }

        /**
         * Same patch rule as setEnd: the field is written only on the unpatched path.
         */
        public void setStart(long start) {
            if (PatchProxy.isSupport(new Object[]{new Long(start)}, this, changeQuickRedirect, false, "319fc933775d6e5bd2d843f812740877", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(start)}, this, changeQuickRedirect, false, "319fc933775d6e5bd2d843f812740877", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.start = start;
            }
        }

        public TitleConfigBean getTitleConfig() {
            return this.titleConfig;
        }

        public void setTitleConfig(TitleConfigBean titleConfig) {
            this.titleConfig = titleConfig;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBackGroundImageUrl() {
            return this.backGroundImageUrl;
        }

        public void setBackGroundImageUrl(String backGroundImageUrl) {
            this.backGroundImageUrl = backGroundImageUrl;
        }
    }

    /**
     * Text plus a color string for a title; the color is stored as given, with no format check or
     * parsing here.
     */
    @Keep
    public static class TitleConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String color;
        private String content;

        public TitleConfigBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60b198fa2d3fb24fcec2566e4f4a4e66", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60b198fa2d3fb24fcec2566e4f4a4e66", new Class[0], Void.TYPE);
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
    }

    /**
     * Constructing the outer bean does not create the list or the limit-shop entry; both start
     * null.
     */
    public OperationDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fec9216cebeb06db86f06f925831579", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fec9216cebeb06db86f06f925831579", new Class[0], Void.TYPE);
        }
    }

    public LimitShopBean getLimitShop() {
        return this.limitShop;
    }

    public void setLimitShop(LimitShopBean limitShop) {
        this.limitShop = limitShop;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it alter this
     * bean.
     */
    public List<AdTopicBean> getAdTopic() {
        return this.adTopic;
    }

    public void setAdTopic(List<AdTopicBean> adTopic) {
        this.adTopic = adTopic;
    }
}
