/*
 * Adapts a list of cash-back promotions to the DiscountItemData shape that TravelDiscountItemView
 * reads, showing only the first promotion's title, content and tag. The row offers a checkbox but
 * no arrow or trailing text, and it starts checked. Every text getter reads element 0 of the
 * stored list, so callers must pass a non-empty list; a null first element makes those getters
 * return an empty string instead. Each non-trivial method first asks PatchProxy whether
 * changeQuickRedirect supplies a replacement and, if so, returns accessDispatch's result instead
 * of running its own body.
 */
package com.meituan.android.travel.buy.ticket.block.discount.bean;

import android.content.Context;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CashBackPromotionItemData implements TravelDiscountItemView.DiscountItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Checkbox state for this row; the constructor sets it to true, so a new cash-back item starts
     * selected, unlike FullPromotionItemData whose flag defaults to false.
     */
    public boolean isChecked;
    /**
     * The getters here read only index 0 of this list.
     */
    private List<PromotionResponseData.Promotion> cashBackPromotionList;

    public CashBackPromotionItemData(List<PromotionResponseData.Promotion> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ffaf8ce72bf81a3ca1edcebfcb118225", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ffaf8ce72bf81a3ca1edcebfcb118225", new Class[]{List.class}, Void.TYPE);
            // Returning here makes the redirected path skip the default setup of isChecked and the
            // list below.
            return;
        }
        this.isChecked = true;
        this.cashBackPromotionList = list;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getDesc() {
        // Uses the first promotion's content; an empty list throws IndexOutOfBoundsException from
        // get(0), while a null first element yields "".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45460d97488400beee1a353dcc00f879", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45460d97488400beee1a353dcc00f879", new Class[0], CharSequence.class) : this.cashBackPromotionList.get(0) != null ? this.cashBackPromotionList.get(0).content : "";
    }

    public final PromotionResponseData.Promotion getFirstPromotion() {
        // Returns element 0 directly, which may be null; unlike the text getters there is no
        // fallback.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d63347320a35f2aba0e6f9b64b6ac6a", 4611686018427387904L, new Class[0], PromotionResponseData.Promotion.class) ? (PromotionResponseData.Promotion) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d63347320a35f2aba0e6f9b64b6ac6a", new Class[0], PromotionResponseData.Promotion.class) : this.cashBackPromotionList.get(0);
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getMoreText(Context context) {
        // No trailing text for this row type; this goes with the -1 size below.
        return null;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final int getMoreTextSize(Context context) {
        // -1 pairs with the null more-text and is the same value the other item types in this
        // package give when they supply no size.
        return -1;
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTag() {
        // Tag of the first promotion, with "" for a null first element, by the same rule as
        // getDesc.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "177cc861ae1f5ecb251347773fa3ad7e", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "177cc861ae1f5ecb251347773fa3ad7e", new Class[0], CharSequence.class) : this.cashBackPromotionList.get(0) != null ? this.cashBackPromotionList.get(0).tag : "";
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.DiscountItemData
    public final CharSequence getTitle() {
        // Title of the first promotion, falling back to "" in the same way.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90cae72d0bc72687162ebf4c2e23d6ed", 4611686018427387904L, new Class[0], CharSequence.class) ? (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90cae72d0bc72687162ebf4c2e23d6ed", new Class[0], CharSequence.class) : this.cashBackPromotionList.get(0) != null ? this.cashBackPromotionList.get(0).title : "";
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
