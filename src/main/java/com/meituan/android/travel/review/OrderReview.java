/*
 * Holds one order's review form as read from JSON by Gson: the order and POI, the score and its
 * tip texts, the comment and pictures, sub-ratings, dish lists, reward rules and a promotion tip.
 * Fields marked with @SerializedName read the JSON key named there. The other fields use their own
 * names as keys. The whole object graph, nested classes included, implements Serializable, so it
 * can be passed or stored as a single object.
 */
package com.meituan.android.travel.review;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.review.Dish.OrderReviewSpecialDish;
import com.sankuai.meituan.review.image.upload.OrderReviewPicInfo;
import com.sankuai.meituan.review.request.OrderReviewDynamicguide;
import com.sankuai.meituan.review.subrating.OrderReviewDetail;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class OrderReview implements Serializable {
    /**
     * Patch hook checked by the constructor; because it is static, Java serialization does not
     * write it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean anonymous;
    String avgPrice;
    private int barberid;
    private List<BarberInfo> barberinfo;
    String comment;
    /**
     * Sub-ratings keyed by the member names of the JSON object found under "subfeed".
     */
    @SerializedName("subfeed")
    Map<String, OrderReviewDetail> details;
    @SerializedName("dynamicguide")
    private OrderReviewDynamicguide dynamicguide;
    boolean firstReview;
    private long goodsId;
    String guide;
    @SerializedName("guidefordoyen")
    private String guideForDoyen;
    boolean isfoodtype;
    @SerializedName("orderid")
    String orderId;
    String picIds;
    @SerializedName("picinfo")
    List<OrderReviewPicInfo> picInfoList;
    @SerializedName("poiinfo")
    Poi poi;
    @SerializedName("poiid")
    long poiId;
    int point;
    /**
     * Filled from the "showtips" key, not from a key named after the field.
     */
    @SerializedName("showtips")
    private int pointFlag;
    PromotionTip promotionTip;
    String reference;
    @SerializedName("category")
    List<ReviewCategory> reviewCategories;
    @SerializedName("rewardcond")
    RewardCondition rewardCond;
    @SerializedName("rewardpush")
    int rewardPush;
    int score;
    /**
     * Tip texts keyed by string, read from "scoreguide".
     */
    @SerializedName("scoreguide")
    Map<String, String> scoreTips;
    List<OrderReviewSpecialDish> spdishlist;
    List<OrderReviewSpecialDish> spuserlist;
    private String totalperson;
    @SerializedName("typeid")
    int typeId;
    @SerializedName("wantmore")
    private short wantMore;
    @SerializedName("wordcount")
    private int wordcount;

    /**
     * The constructor does nothing unless a patch takes it over, so every field keeps its default
     * until Gson fills it.
     */
    public OrderReview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6208b8a68efa15a5e505737766543ed6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6208b8a68efa15a5e505737766543ed6", new Class[0], Void.TYPE);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing OrderReview,
     * and Java serialization writes that object along with it.
     */
    @NoProguard
    public class BarberInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String name;
    }

    @NoProguard
    public class RewardCondition implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        String msg;
        /**
         * Maps the short JSON keys "pic" and "cmt" onto these longer field names.
         */
        @SerializedName("pic")
        int pictureNum;
        @SerializedName("cmt")
        int wordNum;
    }

    /**
     * Static and public with public fields, so other code can create and read it without an
     * enclosing OrderReview.
     */
    @NoProguard
    public static class PromotionTip implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag;
        public String title;

        public PromotionTip() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c9a7790e218ad137db91d74a89a002b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c9a7790e218ad137db91d74a89a002b", new Class[0], Void.TYPE);
            }
        }
    }
}
