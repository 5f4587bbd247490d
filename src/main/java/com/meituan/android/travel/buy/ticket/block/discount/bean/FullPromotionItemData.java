/*
 * Wraps one promotion so it can serve both as a checkable row for TravelDiscountItemView and as a
 * ShareableDiscount carrying its id, discount amount and sharing flag. Every getter reads the
 * promotion field directly with no null check, so the promotion must be non-null before any getter
 * runs. The tag is shown only when isIconVisible is set, and only code in this package can set
 * that field.
 */
package com.meituan.android.travel.buy.ticket.block.discount.bean;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullPromotionItemData implements ShareableDiscount, TravelDiscountItemView.DiscountItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row checkbox state; it starts false, unlike the cash-back item, whose constructor sets it to
     * true.
     */
    public boolean isChecked;
    public boolean isWarning;
    /**
     * Gate for getTag: while it is false the row shows no tag even when promotion.tag has text.
     */
    boolean isIconVisible = false;
    public PromotionResponseData.Promotion promotion;

    /**
     * Stores the promotion without checking it; a null here surfaces later as a
     * NullPointerException from the first getter.
     */
    public FullPromotionItemData(PromotionResponseData.Promotion promotion) {
        if (PatchProxy.isSupport(new Object[]{promotion}, this, changeQuickRedirect, false, "533a88e8549f4db4fa9aefe3146ba6d7", 6917529027641081856L, new Class[]{PromotionResponseData.Promotion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promotion}, this, changeQuickRedirect, false, "533a88e8549f4db4fa9aefe3146ba6d7", new Class[]{PromotionResponseData.Promotion.class}, Void.TYPE);
        } else {
            this.promotion = promotion;
        }
    }

    @Override // com.meituan.android.travel.data.ShareableDiscount
    public String getID() {
        // The ShareableDiscount id is the promotion's activeId.
        return this.promotion.activeId;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getDesc() {
        return this.promotion.content;
    }

    @Override // com.meituan.android.travel.data.ShareableDiscount
    public int getDiscount() {
        // Passes discountByCent through unconverted, so the value keeps the promotion's own unit.
        return this.promotion.discountByCent;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getMoreText(Context context) {
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final int getMoreTextSize(Context context) {
        return -1;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTag() {
        // Returns null rather than "" when hidden, so the view gets no tag text at all.
        return this.isIconVisible ? this.promotion.tag : null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTitle() {
        return this.promotion.title;
    }

    @Override // com.meituan.android.travel.data.ShareableDiscount
    public boolean isShare() {
        // Sharing flag copied straight from the promotion's ifShare.
        return this.promotion.ifShare;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasArrow() {
        return false;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean hasCheckBox() {
        return true;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final boolean isBold() {
        return false;
    }
}
