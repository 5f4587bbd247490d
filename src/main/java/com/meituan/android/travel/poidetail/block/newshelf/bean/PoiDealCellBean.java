/*
 * Holds one deal cell of the POI shelf as a serializable bean. Apart from globalId, no field has a
 * setter, so every other value stays as the object was built and is read only through its getter.
 * Three static checks sort a product type string into the TC, GTY-family and CX groups without
 * needing an instance. The nested NewContentInfo, PreTitle and HotButtonBean types are shared with
 * PoiTravelDeal, which uses them for its own tags, pre-title and button.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * One deal cell of the POI shelf: its title and prices, the tags and buttons shown with it, and
 * the product it belongs to.
 */
@NoProguard
public class PoiDealCellBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive, so a cell without an id reads as 0, not null; virtualSpuId behaves the same
     * way.
     */
    private long id;
    private String title;
    private PreTitle preTitle;
    /**
     * price and value are both doubles here, while PoiTravelDeal keeps its value as text, so
     * moving a value between the two beans needs a conversion.
     */
    private double price;
    private double value;
    private String campaignTag;
    private String recommendTag;
    private String preferenceIcon;
    private String highlightColor;
    /**
     * These lists may be null when absent, and callers must check before iterating.
     */
    private List<String> detailList;
    private List<NewContentInfo> listTags;
    private NewContentInfo bookingTag;
    private HotButtonBean hotButton;
    private int cellShowType;
    private String productType;
    private String headerImg;
    private NewContentInfo headerImgTags;
    private String clickUrl;
    private String uri;
    private long virtualSpuId;
    private String vSpuStrategy;
    private String globalId;

    /** The product type codes, as FullPoiDetail reads them: any case, null matches none. */
    public static boolean isTCDeal(String productType) {
        // The literal comes first so that a null argument returns false instead of throwing.
        return "TC".equalsIgnoreCase(productType);
    }

    public static boolean isGtyDeal(String productType) {
        // Four codes form the GTY group. For example "xly" returns true, and "TC" returns false
        // because it belongs to isTCDeal.
        return "ZTC".equalsIgnoreCase(productType) || "XLY".equalsIgnoreCase(productType) || "GTY".equalsIgnoreCase(productType) || "ZZY".equalsIgnoreCase(productType);
    }

    public static boolean isTradeCarDeal(String productType) {
        return "CX".equalsIgnoreCase(productType);
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public PreTitle getPreTitle() {
        return this.preTitle;
    }

    public double getPrice() {
        return this.price;
    }

    public double getValue() {
        return this.value;
    }

    public String getCampaignTag() {
        return this.campaignTag;
    }

    public String getRecommendTag() {
        return this.recommendTag;
    }

    public String getPreferenceIcon() {
        return this.preferenceIcon;
    }

    public String getHighlightColor() {
        return this.highlightColor;
    }

    public List<String> getDetailList() {
        return this.detailList;
    }

    public List<NewContentInfo> getListTags() {
        return this.listTags;
    }

    public NewContentInfo getBookingTag() {
        return this.bookingTag;
    }

    public HotButtonBean getHotButton() {
        return this.hotButton;
    }

    public int getCellShowType() {
        return this.cellShowType;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getHeaderImg() {
        return this.headerImg;
    }

    public NewContentInfo getHeaderImgTags() {
        return this.headerImgTags;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getUri() {
        return this.uri;
    }

    public long getVirtualSpuId() {
        return this.virtualSpuId;
    }

    public String getVSpuStrategy() {
        return this.vSpuStrategy;
    }

    public String getGlobalId() {
        return this.globalId;
    }

    /**
     * The only setter of the bean, so globalId is the one field a caller can replace after the
     * cell is read.
     */
    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    /** A tag, label or tab: its text and colors, an optional leading picture and a link. */
    @NoProguard
    public static class NewContentInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A primitive int, so a tag without an id reads as 0.
         */
        private int id;
        private String title;
        /**
         * All three colors are kept as strings, and parsing them is left to the view that draws
         * the tag.
         */
        private String color;
        private String backgroundColor;
        private String borderColor;
        private String prePicUrl;
        private String url;

        public int getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getColor() {
            return this.color;
        }

        public String getBackgroundColor() {
            return this.backgroundColor;
        }

        public String getBorderColor() {
            return this.borderColor;
        }

        public String getPrePicUrl() {
            return this.prePicUrl;
        }

        public String getUrl() {
            return this.url;
        }
    }

    /** The colored text put before a deal's title. */
    @NoProguard
    public static class PreTitle implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String color;

        public String getText() {
            return this.text;
        }

        public String getColor() {
            return this.color;
        }
    }

    /** The button of a deal cell (for example "book"): its text, look and where it leads. */
    @NoProguard
    public static class HotButtonBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The text shown on the button.
         */
        private String content;
        private String clickUrl;
        private int clickShowType;
        private String backGroundImage;

        public String getContent() {
            return this.content;
        }

        public String getClickUrl() {
            return this.clickUrl;
        }

        public int getClickShowType() {
            return this.clickShowType;
        }

        public String getBackGroundImage() {
            return this.backGroundImage;
        }
    }
}
