/*
 * Second JSON model of the same deal detail, filled by Gson in the same way as WeakDeal but with a
 * different layout. Ratings are grouped into RatingInfo, the share, safety and provider entries
 * sit under ExtendExplain, and each purchase note holds noteItems whose richTitle carries styling.
 * WeakDeal.WeakSpu has a constructor that copies this class's WeakSpu field by field. Keys missing
 * from the JSON leave their fields at the Java defaults.
 */
package com.meituan.android.travel.dealdetail.weak.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.widgets.guarantee.GuaranteeData;

import java.util.List;

@Keep
public class WeakDealV2 {

    /**
     * Read from the key "price", while marketPrice below comes from the key "value", as in
     * WeakDeal.
     */
    public float price;

    /**
     * 划线价
     */
    @SerializedName("value")
    public float marketPrice;

    public int status;
    public String shareUrl;
    public String imageUrl;
    public String channel;

    public long start;
    public long end;

    /**
     * Same "weakVirtualSpuVO" key as WeakDeal, so the SPU sub-object has one shape in both models.
     */
    @SerializedName("weakVirtualSpuVO")
    public WeakSpu spuData;
    public String title;

    /**
     * Plain "tags" here takes the place of WeakDeal's titleTags, so each model reads a different
     * JSON key for the title tags.
     */
    public List<GuaranteeData.TagsBean> tags;
    public List<DealDiscountUtils.DealDiscount> campaigns;
    public List<SafeInfoBean> safeInfo;
    /**
     * Groups what WeakDeal keeps as flat fields (rating, rateCount, ratingStr, ratingUri) into one
     * nested object.
     */
    public RatingInfo ratingInfo;

    public long id;
    public int subProductType;
    public String solds;
    public String soldDesc;
    /**
     * Matched by its field name "guaranteeInfo" and holds only an image and a jump link, with no
     * title or tags.
     */
    public GuaranteeInfo guaranteeInfo;

    public List<BookNote> bookNotes;

    /**
     * Camel-case "campaignTag" is matched case-sensitively, so it reads a different key from
     * WeakDeal's "campaigntag".
     */
    public String campaignTag;

    public String stockDesc;

    public String brandName;

    public HotButtonBean hotButton;

    public ExtendExplain extendExplain;

    /**
     * Bundles the share and safety redirects with the provider; each RedirectInfoVO is an image, a
     * text and a uri.
     */
    @Keep
    public static class ExtendExplain {
        public RedirectInfoVO shareInfo;
        public RedirectInfoVO safeInfo;
        public ProviderBean provider;
    }

    @Keep
    public static class ProviderBean {
        /**
         * Besides the title and telephones that WeakDeal's ProviderBean has, this carries service
         * time, an icon and a numeric id.
         */
        public String serviceTime;
        public String icon;
        public String title;
        public int id;
        public Telephone[] telephone;
    }


    @Keep
    public static class Telephone {
        public String time;
        public String tel;
    }

    @Keep
    public static class RedirectInfoVO {
        public String imageUrl;
        public String text;
        public String uri;
    }

    /**
     * Fields mirror WeakDeal.WeakSpu one to one, and its copy constructor reads each of them, so
     * any field added here needs a matching field and copy there.
     */
    @Keep
    public static class WeakSpu {
        public long spuId;
        public long virtualSpuId;
        public String virtualSpuTitle;
        public String tagList;
        public String date;
        public String icon;
        public int amount;
    }

    @Keep
    public static class GuaranteeInfo {
        public String imageUrl;
        public String jumpUrl;
    }

    /**
     * 购买须知
     */
    @Keep
    public static class BookNote {
        /**
         * Uses title and noteItems where WeakDeal.BookNote uses firstName and listData, so
         * BookNotesLayout, which takes WeakDeal.BookNote, cannot render these directly.
         */
        public String title;
        public List<NoteItem> noteItems;

        @Keep
        public static class NoteItem {
            public String title;
            public List<String> contents;
            /**
             * Optional styled title: colors, border, text and icon are all plain strings parsed
             * from the JSON.
             */
            public TagModel richTitle;

            @Keep
            public static class TagModel {
                public String textColor;
                public String backGroundColor;
                public String borderColor;
                public String title;
                public String icon;
            }
        }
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
         * Same fields and accessors as WeakDeal.HotButtonBean; Gson fills the private fields by
         * reflection.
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

    @Keep
    public static class RatingInfo {
        public String uri;
        public String desc;
        public String countDesc;
        /**
         * The numeric score, while uri, desc and countDesc carry the link and the display texts.
         */
        public float rating;
    }
}
