package com.meituan.android.travel.buy.hotelx.block.promotion;

import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;

/**
 * A tap on the promotion list: the promotion now selected, or null when the tap cleared it.
 */
public class PromotionDataHolder {
    public final TravelHotelXPromotionData promotion;

    public PromotionDataHolder(TravelHotelXPromotionData promotion) {
        this.promotion = promotion;
    }
}
