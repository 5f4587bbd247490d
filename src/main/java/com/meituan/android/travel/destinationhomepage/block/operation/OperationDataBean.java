/*
 * Data bean for operation content: an optional limit-shop entry and a list of ad topics, each with
 * nested deal and title settings. isValid decides whether a block should show the data at all: its
 * presenter must be an OperationPresenter, and there must be a shop entry or at least one topic.
 * checkOperationData separately checks the content, rejecting a shop entry or a topic whose
 * required URLs are missing or fail UrlUtils. The nested classes are field holders with getters
 * and setters, and @Keep stops code shrinking from removing or renaming them.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OperationDataBean implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional. When present, checkOperationData requires a redirect URL, deal info and a valid
     * deal image.
     */
    private LimitShopBean limitShop;
    /**
     * May be null or empty; isValid needs it non-empty when limitShop is null.
     */
    private List<AdTopicBean> adTopic;

    /**
     * The constructors in this file do nothing beyond the patch check, so fields keep Java
     * defaults: null references and 0 numbers.
     */
    public OperationDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "812e730838008b594656c37ce6372a00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "812e730838008b594656c37ce6372a00", new Class[0], Void.TYPE);
        }
    }

    public LimitShopBean getLimitShop() {
        return limitShop;
    }


    public void setLimitShop(LimitShopBean limitShop) {
        this.limitShop = limitShop;
    }

    public List<AdTopicBean> getAdTopic() {
        return adTopic;
    }

    public void setAdTopic(List<AdTopicBean> adTopic) {
        this.adTopic = adTopic;
    }

    /**
     * Example: with an OperationPresenter, a null limitShop and an empty adTopic list, the result
     * is false. The same setup with one topic gives true whatever that topic holds, because
     * content is judged only by checkOperationData.
     */
    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "78260898550919e0ef56369da7fe14f1", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "78260898550919e0ef56369da7fe14f1", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return block.getPresenterLayer() instanceof OperationPresenter && (limitShop != null || !CollectionUtils2.isEmpty(adTopic));
    }

    /**
     * Returns false at the first broken rule and true otherwise. A null bean, or a bean with no
     * shop entry and a null or empty topic list, passes, so a bean can pass here yet still fail
     * isValid.
     */
    public static boolean checkOperationData(OperationDataBean operationDataBean) {
        if (PatchProxy.isSupport(new Object[]{operationDataBean}, null, changeQuickRedirect, true, "5b201a51fd08e86a9f51e349346aa01f", 4611686018427387904L, new Class[]{OperationDataBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{operationDataBean}, null, changeQuickRedirect, true, "5b201a51fd08e86a9f51e349346aa01f", new Class[]{OperationDataBean.class}, Boolean.TYPE)).booleanValue();
        }
        // A null bean is accepted, since there is nothing to reject.
        if (operationDataBean == null) {
            return true;
        }
        if (operationDataBean.limitShop != null) {
            // TextUtils.isEmpty fails a redirect URL that is null or zero-length. dealInfo is
            // tested for null before its image is read, so the image check cannot hit a null deal.
            if (TextUtils.isEmpty(operationDataBean.limitShop.getRedirectUrl())
                    || operationDataBean.limitShop.getDealInfo() == null || !UrlUtils.isValidUrl(operationDataBean.limitShop.getDealInfo().getImage())) {
                return false;
            }
        }
        List<OperationDataBean.AdTopicBean> adTopics = operationDataBean.getAdTopic();
        // A null list ends the check as passed; the shop entry has already been checked above.
        if (adTopics == null) {
            return true;
        }
        // Each topic must be non-null, with an image URL that UrlUtils accepts and a non-empty
        // redirect URL. One bad topic rejects the whole bean: three topics where the second lacks
        // a redirect URL give false.
        for (OperationDataBean.AdTopicBean adTopic : adTopics) {
            if (adTopic == null || !UrlUtils.isValidUrl(adTopic.getImageUrl()) || TextUtils.isEmpty(adTopic.getRedirectUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fields for the shop entry. Of these, only redirectUrl, dealInfo and the deal's image are
     * read by checkOperationData; the rest are stored as given.
     */
    @Keep
    public static class LimitShopBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String iconUrl;
        private String backGroundImageUrl;
        private int id;
        private int adId;
        private int boothResourceId;
        /**
         * start and end are longs, and their setters, unlike the other setters of this class, go
         * through the patch check before assigning.
         */
        private long start;
        private long end;
        private String redirectUrl;
        /**
         * Held as a String; nothing in this class parses it as a number.
         */
        private String productCount;
        private int boothId;
        private TitleConfigBean titleConfig;
        /**
         * Must be non-null, with a valid image, for checkOperationData to pass when this entry is
         * present.
         */
        private DealInfoBean dealInfo;

        public LimitShopBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc73f6872cbf087ee929b12af16f2b62", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc73f6872cbf087ee929b12af16f2b62", new Class[0], Void.TYPE);
            }
        }


        public String getProductCount() {
            return productCount;
        }


        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getBoothId() {
            return boothId;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }


        public int getBoothResourceId() {
            return boothResourceId;
        }

        public void setBoothResourceId(int boothResourceId) {
            this.boothResourceId = boothResourceId;
        }

        public DealInfoBean getDealInfo() {
            return dealInfo;
        }

        public void setDealInfo(DealInfoBean dealInfo) {
            this.dealInfo = dealInfo;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            if (PatchProxy.isSupport(new Object[]{new Long(end)}, this, changeQuickRedirect, false, "1b390ed542bbec8821ce52736361dd6b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(end)}, this, changeQuickRedirect, false, "1b390ed542bbec8821ce52736361dd6b", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.end = end;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            if (PatchProxy.isSupport(new Object[]{new Long(start)}, this, changeQuickRedirect, false, "b2cd89aba5e399e578003b23b1551226", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(start)}, this, changeQuickRedirect, false, "b2cd89aba5e399e578003b23b1551226", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.start = start;
            }
        }

        public TitleConfigBean getTitleConfig() {
            return titleConfig;
        }

        public void setTitleConfig(TitleConfigBean titleConfig) {
            this.titleConfig = titleConfig;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBackGroundImageUrl() {
            return backGroundImageUrl;
        }

        public void setBackGroundImageUrl(String backGroundImageUrl) {
            this.backGroundImageUrl = backGroundImageUrl;
        }
    }

    @Keep
    public static class DealInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String image;
        private String name;
        private String price;
        private String priceIcon;
        private String marketPrice;

        public DealInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c2d7579ae330c973f3c193d863f33b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c2d7579ae330c973f3c193d863f33b4", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Checked by checkOperationData through UrlUtils.isValidUrl; no other field of this class
         * is checked there.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceIcon() {
            return priceIcon;
        }

        public void setPriceIcon(String priceIcon) {
            this.priceIcon = priceIcon;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }

    @Keep
    public static class TitleConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String color;
        private String content;

        public TitleConfigBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfaa1478e25319847c8226c7a27bf893", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfaa1478e25319847c8226c7a27bf893", new Class[0], Void.TYPE);
            }
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    @Keep
    public static class AdTopicBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int boothId;
        private int boothResourceId;
        private int adId;
        private String redirectUrl;
        private String imageUrl;
        private String subImageUrl;
        /**
         * Both title configs may be null; nothing in this file reads them.
         */
        private TitleConfigBean subTitleConfig;
        private TitleConfigBean titleConfig;

        public AdTopicBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d379b9791e820b32813d7e7776722b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d379b9791e820b32813d7e7776722b3", new Class[0], Void.TYPE);
            }
        }

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getBoothId() {
            return boothId;
        }

        public int getBoothResourceId() {
            return boothResourceId;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getSubImageUrl() {
            return subImageUrl;
        }

        public void setSubImageUrl(String subImageUrl) {
            this.subImageUrl = subImageUrl;
        }

        public TitleConfigBean getSubTitleConfig() {
            return subTitleConfig;
        }

        public void setSubTitleConfig(TitleConfigBean subTitleConfig) {
            this.subTitleConfig = subTitleConfig;
        }

        public TitleConfigBean getTitleConfig() {
            return titleConfig;
        }

        public void setTitleConfig(TitleConfigBean titleConfig) {
            this.titleConfig = titleConfig;
        }
    }
}
