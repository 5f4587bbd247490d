/*
 * Passes a rebate-item tap from TravelDiscountItemView on to DiscountBlock2.onRebateClick,
 * together with the block this listener was built for, the tapped view and its data.
 * DiscountBlock2.createView creates an instance through create and registers it as the layout's
 * rebate listener.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RebateClickListener implements TravelDiscountItemView.OnDiscountItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose rebate popup is created or reused; it is fixed at construction.
     */
    private final DiscountBlock2 block;

    public RebateClickListener(DiscountBlock2 discountBlock2) {
        this.block = discountBlock2;
    }

    /**
     * Factory used by DiscountBlock2.createView. Unless the PatchProxy guard supplies a result, it
     * returns a new listener on every call.
     */
    public static TravelDiscountItemView.OnDiscountItemClickListener create(DiscountBlock2 discountBlock2) {
        if (PatchProxy.isSupport(new Object[]{discountBlock2}, null, changeQuickRedirect, true, "77955fc44eaa759335d0ea9da6ce7492", 4611686018427387904L, new Class[]{DiscountBlock2.class}, TravelDiscountItemView.OnDiscountItemClickListener.class)) {
            return (TravelDiscountItemView.OnDiscountItemClickListener) PatchProxy.accessDispatch(new Object[]{discountBlock2}, null, changeQuickRedirect, true, "77955fc44eaa759335d0ea9da6ce7492", new Class[]{DiscountBlock2.class}, TravelDiscountItemView.OnDiscountItemClickListener.class);
        }
        return new RebateClickListener(discountBlock2);
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.OnDiscountItemClickListener
    public final void onClick(TravelDiscountItemView travelDiscountItemView, TravelDiscountItemView.DiscountItemData discountItemData) {
        if (PatchProxy.isSupport(new Object[]{travelDiscountItemView, discountItemData}, this, changeQuickRedirect, false, "88cc3dce95a3949495c92cd5dfc3367f", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDiscountItemView, discountItemData}, this, changeQuickRedirect, false, "88cc3dce95a3949495c92cd5dfc3367f", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
        } else {
            // The tapped view is passed along because the popup is anchored to it. The data must
            // be RebatePromotionItemData, or the cast in onRebateClick throws ClassCastException.
            DiscountBlock2.onRebateClick(this.block, travelDiscountItemView, discountItemData);
        }
    }
}
