/*
 * Plain data holders that Gson fills from the JSON of a deal detail, with nested static classes
 * for the sub-objects such as the SPU, the guarantee block, the provider contacts, the purchase
 * notes and the hot button. Fields whose JSON key differs from the Java name carry
 * @SerializedName, and any key missing from the JSON leaves its field at the Java default of null,
 * 0 or 0f. The nested WeakSpu can also be built by copying a WeakDealV2.WeakSpu. BookNotesLayout
 * renders the bookNotes list.
 */
package com.meituan.android.travel.dealdetail.weak.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;

import java.util.List;

@Keep
public class WeakDeal {

    /**
     * Reads the JSON key "newGuaranteeInfo"; unlike WeakDealV2.GuaranteeInfo, it carries a title
     * and tags as well as the image and link.
     */
    @SerializedName("newGuaranteeInfo")
    public NewGuaranteeInfoBean guaranteeInfo;
    public float price;

    /**
     * 划线价
     */
    @SerializedName("value")
    public float marketPrice;

    public int status;
    public String shareUrl;
    public String channel;

    public long start;
    public long end;

    /**
     * Reads the key "weakVirtualSpuVO", the same key WeakDealV2 uses, so both models parse the
     * same sub-object shape.
     */
    @SerializedName("weakVirtualSpuVO")
    public WeakSpu spuData;
    public String title;
    public List<GuaranteeData.TagsBean> titleTags;

    public List<DealDiscountUtils.DealDiscount> campaigns;
    public List<SafeInfoBean> safeInfo;
    /**
     * Maps the snake-case key "rate_count"; rating, ratingStr and ratingUri are matched by their
     * own names.
     */
    @SerializedName("rate_count")
    public int rateCount;
    public float rating;
    public String ratingStr;
    public String ratingUri;

    public long id;
    public int subProductType;
    public String solds;

    public ProviderBean provider;

    /**
     * BookNotesLayout.setData consumes this list, skipping null notes and notes whose items
     * produce no visible content.
     */
    public List<BookNote> bookNotes;

    /**
     * Lower-case "campaigntag" is matched case-sensitively, so it does not read WeakDealV2's
     * "campaignTag" key.
     */
    public String campaigntag;

    public String brandName;

    public String headImg;

    public HotButtonBean hotButton;

    @Keep
    public static class WeakSpu {
        public long spuId;
        public long virtualSpuId;
        public String virtualSpuTitle;
        public String tagList;
        public String date;
        public String icon;
        public int amount;

        /**
         * Declaring the copy constructor removes the implicit no-arg one, so this explicit
         * constructor keeps plain construction available, including Gson's reflective creation.
         */
        public WeakSpu() {
        }

        /**
         * Copies all seven fields from the V2 SPU, sharing the string references; the argument is
         * dereferenced without a check, so passing null throws NullPointerException.
         */
        public WeakSpu(WeakDealV2.WeakSpu spuData) {
            this.spuId = spuData.spuId;
            this.virtualSpuId = spuData.virtualSpuId;
            this.virtualSpuTitle = spuData.virtualSpuTitle;
            this.tagList = spuData.tagList;
            this.date = spuData.date;
            this.icon = spuData.icon;
            this.amount = spuData.amount;
        }
    }

    @Keep
    public static class NewGuaranteeInfoBean {
        public String title;
        public String jumpUrl;
        public String imageUrl;
        public List<GuaranteeData.TagsBean> tags;
    }

    /**
     * 购买须知
     */
    @Keep
    public static class BookNote {
        /**
         * BookNotesLayout shows firstName as the group heading and renders each listData entry as
         * a sub-item beneath it.
         */
        public String firstName;
        public List<ListDataBean> listData;

        @Keep
        public static class ListDataBean {
            public String title;

            public List<GuaranteeData.TagsBean> tags;

            public List<String> content;

        }
    }

    @Keep
    public static class ProviderBean {
        public String title;
        /**
         * Stays null when the JSON has no "telephone" key.
         */
        public Telephone[] telephone;
    }


    @Keep
    public static class Telephone {
        public String time;
        public String tel;
    }

    @Keep
    public static class SafeInfoBean {
        public String name;
        public String title;
        public String subTitle;
        public String url;
    }

    @Keep
    public static class HotButtonBean {

        /**
         * Gson sets these private fields directly by reflection, so the getters and setters below
         * are not needed for parsing; canClick is an int, not a boolean.
         */
        private int clickShowType;
        private String content;
        private int canClick;
        private String clickUrl;
        private String weakClickUrl;

        public int getClickShowType() {
            return clickShowType;
        }

        public void setClickShowType(int clickShowType) {
            this.clickShowType = clickShowType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCanClick() {
            return canClick;
        }

        public void setCanClick(int canClick) {
            this.canClick = canClick;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getWeakClickUrl() {
            return weakClickUrl;
        }

        public void setWeakClickUrl(String weakClickUrl) {
            this.weakClickUrl = weakClickUrl;
        }
    }
}
