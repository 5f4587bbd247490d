/*
 * Event carrying a promotion choice: the promotion, a voucher, the full promotion list and the
 * selected promotion, all stored as passed with no null check.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.Voucher;

import java.util.List;

public class PromotionSelectedEvent extends Event {

    public PromotionResponseData.Promotion promotion;
    public Voucher voucher;
    /**
     * Separate from promotion and passed as the last constructor argument, so the two may refer to
     * different promotions.
     */
    public PromotionResponseData.Promotion selectedPromotion;
    public List<PromotionResponseData.Promotion> promotions;

    public PromotionSelectedEvent(
            PromotionResponseData.Promotion promotion,
            Voucher voucher,
            List<PromotionResponseData.Promotion> promotions,
            PromotionResponseData.Promotion selectedPromotion)
    {
        this.promotion = promotion;
        this.voucher = voucher;
        this.promotions = promotions;
        this.selectedPromotion = selectedPromotion;
    }
}
