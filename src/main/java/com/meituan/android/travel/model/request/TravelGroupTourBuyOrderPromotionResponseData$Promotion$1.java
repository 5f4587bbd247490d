package com.meituan.android.travel.model.request;

import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;

/**
 * Adapts one Promotion to FullPromotionData. Selection and warning state live in this adapter, not
 * on the Promotion, so each new adapter starts unselected and without a warning.
 */
public final class TravelGroupTourBuyOrderPromotionResponseData$Promotion$1 implements TravelOrderFullPromotionItemView.FullPromotionData {
    private boolean enabled = true;
    private boolean expanded;
    private boolean selected;
    public final TravelGroupTourBuyOrderPromotionResponseData.Promotion val$promotion;

    public TravelGroupTourBuyOrderPromotionResponseData$Promotion$1(TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion) {
        this.val$promotion = promotion;
    }

    @Override
    public final String getID() {
        return this.val$promotion.activeId;
    }

    @Override
    public final int getDiscount() {
        // The first positive value wins, checked in the order discount, adultDiscount,
        // childDiscount. For example, 0, 0, 5 gives 5. If all three are zero or negative,
        // childDiscount is returned as is.
        return this.val$promotion.discount > 0 ? this.val$promotion.discount : this.val$promotion.adultDiscount > 0 ? this.val$promotion.adultDiscount : this.val$promotion.childDiscount;
    }

    @Override
    public final boolean isShare() {
        return this.val$promotion.ifShare;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
    }

    /**
     * The warning flag is stored in the field named expanded.
     */
    @Override
    public final boolean isWarning() {
        return this.expanded;
    }

    @Override
    public final void setWarning(boolean z) {
        this.expanded = z;
    }

    @Override
    public final CharSequence getTitle() {
        return this.val$promotion.title;
    }

    @Override
    public final CharSequence getDesc() {
        return this.val$promotion.content;
    }

    @Override
    public final CharSequence getMoreText() {
        return null;
    }

    /**
     * enabled starts true and is never changed in this class, so the badge is always shown.
     */
    @Override
    public final boolean isBadgeVisible() {
        return this.enabled;
    }

    @Override
    public final Object getExtra() {
        return this.val$promotion;
    }
}
