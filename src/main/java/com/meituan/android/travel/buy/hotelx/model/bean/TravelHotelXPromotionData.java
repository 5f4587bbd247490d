/*
 * Holds one promotion entry with flags, text, a discount amount and type, canBuyNum and activeId;
 * both BuyFormData.promoTags and the promotion response's promoTags use it.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelHotelXPromotionData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean available;
    public boolean canUseCardsMeanWhile;
    public String jumpUrl;
    public String promotionRule;
    public int canBuyNum;
    public int discountPrice;
    public long activeId;
    public int discountType;
    public String promotionDesc;
    public String promotionTag;
}
