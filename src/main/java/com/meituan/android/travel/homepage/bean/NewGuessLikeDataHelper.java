/*
 * Groups the data model of a guess-you-like feed. NewGuessLikeData holds one page of entries, each
 * a CommonListBean or one of its subclasses: loading, error, header, and content types for deals,
 * POI cards and articles. Every entry carries a type string drawn from the TYPE_ constants and a
 * globalId that assignmentGlobalId copies down from the page. The outer class has no state of its
 * own; it only namespaces the constants and the nested @Keep beans.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class NewGuessLikeDataHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values of CommonListBean.type; within this file only TYPE_POI and TYPE_DEAL are used, by
     * PoiDealDataBean.
     */
    public static final String TYPE_HEADER = "header";
    public static final String TYPE_DEAL = "deal";
    public static final String TYPE_LOADING = "loading";
    public static final String TYPE_POI_CARD = "poiCard";
    public static final String TYPE_WSC = "wsc";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_ARTICLE_WINXIN = "article_weixin";
    public static final String TYPE_POI = "poi";
    public static final String TYPE_POI_LIST = "poilist";
    public static final String TYPE_ERROR = "error";

    /**
     * Base of every list entry; the concrete subclass decides which fields exist beyond type, id
     * and globalId.
     */
    @Keep
    public static class CommonListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String type;
        public int id;
        /**
         * Overwritten by NewGuessLikeData.assignmentGlobalId when the page has a non-empty
         * globalId.
         */
        public String globalId;
    }

    @Keep
    public static class LoadingBean extends CommonListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
    }

    @Keep
    public static class ErrorBean extends CommonListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String errorContent;
        public String loadingContent;
    }

    @Keep
    public static class HeaderBean extends CommonListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String icon;
        public String content;
    }

    /**
     * Shared fields of clickable content entries: title, front image, jump URL, position, and an
     * optional feedback list and icon tag. Deals, POI cards and articles extend it.
     */
    @Keep
    public static class ContentDataBean extends CommonListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public String frontImg;
        public String jumpUrl;
        public String stid;
        public int position;
        public UserFeedBackListBean userFeedBackList;
        public NewPoiTagsBean iconTag;
    }

    /**
     * One entry type serves both deals and POIs; isPoi and getCellType tell them apart by type.
     */
    @Keep
    public static class PoiDealDataBean extends ContentDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String rate;
        public String consumers;
        public String lowestPrice;
        public String marketPrice;
        public String tourPlaceStar;
        public String departureCity;
        public String distanceStr;
        public List<NewPoiTagsBean> newPoiTags;
        public NewPoiTagsBean recommandBoothVO;//转化文案素材
        public String poiPriceTitle;//最低折扣前缀


        public PoiDealDataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be492b2a9a81a7997495d9c48ac74f8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be492b2a9a81a7997495d9c48ac74f8b", new Class[0], Void.TYPE);
            }
        }

        /**
         * The comparison is case-insensitive, so "POI" and "Poi" match, and a null type gives
         * false.
         */
        public boolean isPoi() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4018f59bbce0c2ce60f0e305c03c19df", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4018f59bbce0c2ce60f0e305c03c19df", new Class[0], Boolean.TYPE)).booleanValue();
            }
            return TYPE_POI.equalsIgnoreCase(type);
        }


        public String getCellType() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4ae793c0f2aff2bf5389015c15a7269", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4ae793c0f2aff2bf5389015c15a7269", new Class[0], String.class);
            }
            // Any type other than poi maps to the deal cell, so "poi" gives "poi" while "deal",
            // "poilist" or null give "deal". Because this goes through isPoi, a patch on isPoi
            // also changes this result.
            return isPoi() ? TYPE_POI : TYPE_DEAL;
        }
    }

    /**
     * POI card entry with two background color strings, rating, consumers, distance, and a
     * cardDetails list whose items each have their own price, name and uri.
     */
    @Keep
    public static class PoiCardDataBean extends ContentDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String endCardBgColor;
        public String startCardBgColor;
        public String consumers;
        public String rate;
        public String distanceStr;
        public String tourPlaceStar;
        public List<CardDetailsBean> cardDetails;
    }

    @Keep
    public static class ArticleDataBean extends ContentDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String watchCount;
        public String subTitle;
    }

    @Keep
    public static class CardDetailsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String price;
        public String name;
        public String uri;
    }

    @Keep
    public static class NewPoiTagsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public String textColor;
        public String borderColor;
        public String backGroundColor;
    }

    @Keep
    public static class UserFeedBackListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String feedbackTitle;
        public List<UserFeedBackModel> feedBackModels;
    }

    @Keep
    public static class UserFeedBackModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String id;
    }

    /**
     * One page of the feed: title, icon, paging info and the mixed goodsList.
     */
    @Keep
    public static class NewGuessLikeData implements Validator, Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public String icon;
        public boolean isFirst;
        public PageBean page;
        public String globalId;
        /**
         * Holds subclasses as CommonListBean, so readers must check type or instanceof before
         * casting.
         */
        public List<CommonListBean> goodsList;

        public NewGuessLikeData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd6b25f185d849c671be749bb52044a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd6b25f185d849c671be749bb52044a9", new Class[0], Void.TYPE);
            }
        }

        @Override
        public boolean isValid(RipperBlock2 block) {
            // Always true for any block, and this method has no patch hook.
            return true;
        }

        // 将globalId赋给列表中的每一项
        public void assignmentGlobalId(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cad08cb37ac417a87c4c02f2f377f6c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cad08cb37ac417a87c4c02f2f377f6c8", new Class[0], Void.TYPE);
            } else if (!TravelCompatUtils.isCollectionEmpty(goodsList)&&!TextUtils.isEmpty(globalId)) {
                // Skipped when TravelCompatUtils reports goodsList empty or when globalId is
                // empty, which leaves each entry's own globalId alone. Otherwise every entry is
                // overwritten; for example, globalId "g1" over three entries sets all three to
                // "g1".
                for (CommonListBean bean : goodsList) {
                    bean.globalId = globalId;
                }
            }
        }
    }

    /**
     * Paging values as received; nothing in this file reads hasNext or count.
     */
    @Keep
    public static class PageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasNext;
        public int count;
    }
}
