/*
 * Event bundling a promotion, a voucher, a rebate promotion and an index in public mutable fields,
 * all four set by its single constructor, which checks none of them for null.
 */
package com.meituan.android.travel.buy.grouptour.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;

public class PromotionSelectEvent extends Event {
    public TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion;
    public Voucher voucher;
    public TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion;
    /**
     * The -1 initializer runs before the constructor body, which always replaces it with the index
     * argument.
     */
    public int index = -1;


    public PromotionSelectEvent(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion, Voucher voucher,
                                TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion, int index) {
        this.promotion = promotion;
        this.voucher = voucher;
        this.rebatePromotion = rebatePromotion;
        this.index = index;
    }
}
