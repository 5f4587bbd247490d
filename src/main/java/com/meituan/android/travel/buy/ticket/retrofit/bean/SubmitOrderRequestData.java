/*
 * Gathers the fields of an order submission: deal, quantity, prices, date, contact and visitor
 * maps, chosen promotions, voucher, insurance and package lines. The chosen promotions reuse
 * PromotionResponseData.Promotion, so a selection can be copied straight from a lookup response.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@Keep
public class SubmitOrderRequestData {
    /**
     * Confirm-type codes are 0, 1 and 2, and confirmType below starts at CONFIRM_TYPE_PULL.
     */
    public static final int CONFIRM_TYPE_PULL = 1;
    public static final int CONFIRM_TYPE_PUSH = 2;
    public static final int CONFIRM_TYPE_SYNC = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appId;
    public PromotionResponseData.Promotion cashBackPromotion;
    public long cityId;
    public String commitUrl;
    public Map<String, Object> contactPerson;
    public String dataTrack;
    public long dealId;
    public String fingerprint;
    public PromotionResponseData.Promotion fullPromotion;
    public InsuranceData insurance;
    public String levelRefId;
    public Voucher magicCard;
    public long orderId;
    public List<PackageData> packages;
    public String poiId;
    public String promotionSource;
    public int quantity;
    public String rawSeats;
    public PromotionResponseData.Promotion rebatePromotion;
    public List<PromotionResponseData.Promotion> rebatePromotionList;
    public int sellPriceByCent;
    public String stid;
    public int totalPriceByCent;
    public String travelDate;
    public String unionId;
    public String userid;
    public String uuid;
    public String version;
    public List<Map<String, Object>> visitors;
    private final int defaultPlatform = 4;
    /**
     * Starts at 4, the same value as defaultPlatform.
     */
    public int platform = 4;
    /**
     * Defaults to 1, CONFIRM_TYPE_PULL, unless set to CONFIRM_TYPE_SYNC or CONFIRM_TYPE_PUSH.
     */
    public int confirmType = 1;

    public SubmitOrderRequestData() {
    }

    @Keep
    public static class PackageData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public int quantity;
        public int sellPriceByCent;
        public String travelDate;
    }

    @Keep
    public static class InsuranceData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id;
        public String insuranceName;
        public boolean notRealName;
        /**
         * Being transient, it is skipped by Java serialization and by Gson under default settings,
         * so it is left out of the serialized insurance entry.
         */
        public transient int personsSize;
        public int priceByCent;
        public int quantity;
        public int totalPriceByCent;
    }
}
