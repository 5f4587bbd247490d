package com.meituan.android.travel.model.request;

import com.meituan.android.travel.data.Voucher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;
import java.util.Map;

/**
 * Each promotion group is a map from string keys to entries. Any map the response leaves out stays
 * null, so callers must check before iterating.
 */
@NoProguard
public class TravelGroupTourBuyOrderPromotionResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fullPromotionName;
    public Map<String, List<Promotion>> fullPromotions;
    public String magicCardName;
    public Map<String, List<Voucher>> magicCards;
    public String productTypeName;
    public String rebatePromotionName;
    public Map<String, RebatePromotion> rebatePromotions;

    /**
     * Joins two ints and a flag as "i,i2,flag", with the flag written as 1 or 0. For example, (2,
     * 1, true) gives "2,1,1". Negative values keep their minus sign, so the result always has
     * exactly two commas.
     */
    public static String joinParams(int i, int i2, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch call, while its declared type
        // stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "318f47f3e1d30614ebc3bb7eb061f304", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "318f47f3e1d30614ebc3bb7eb061f304", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, String.class);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(i));
        stringBuilder.append(",");
        stringBuilder.append(String.valueOf(i2));
        stringBuilder.append(",");
        if (z) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }
        return stringBuilder.toString();
    }

    /**
     * All discounts here are ints. The full-promotion adapter picks the first positive one of
     * discount, adultDiscount and childDiscount.
     */
    @NoProguard
    public static class Promotion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeId;
        public int adultDiscount;
        public int childDiscount;
        public String content;
        public int discount;
        public boolean ifShare;
        public String promotionName;
        public String strategyId;
        public String tag;
        public String title;

        public Promotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b2c6e4b291fe5f9673bf4ff0c10788b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b2c6e4b291fe5f9673bf4ff0c10788b", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Unlike Promotion, discount here is a double. A non-empty url is what makes the rebate
     * adapter offer a popup.
     */
    @NoProguard
    public static class RebatePromotion {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeId;
        public String content;
        public double discount;
        public boolean ifShare;
        public String strategyId;
        public String tag;
        public String title;
        public String url;

        public RebatePromotion() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32931abdcebe4e0abc2b599caeca4510", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32931abdcebe4e0abc2b599caeca4510", new Class[0], Void.TYPE);
            }
        }
    }

    public TravelGroupTourBuyOrderPromotionResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70c97e722fa27efb4a597cb43c5c5cd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70c97e722fa27efb4a597cb43c5c5cd9", new Class[0], Void.TYPE);
        }
    }
}
