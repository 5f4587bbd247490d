/*
 * Passes a magic-card tap from TravelDiscountItemView on to DiscountBlock2.onMagicCardClick,
 * together with the block this listener was built for, the tapped view and its data.
 * DiscountBlock2.createView creates an instance through create and registers it on its item
 * layout.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MagicCardClickListener implements TravelDiscountItemView.OnDiscountItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter receives the resulting MagicCardAction; it is fixed at
     * construction.
     */
    private final DiscountBlock2 block;

    public MagicCardClickListener(DiscountBlock2 discountBlock2) {
        this.block = discountBlock2;
    }

    /**
     * Factory used by DiscountBlock2.createView. Unless the PatchProxy guard supplies a result, it
     * returns a new listener on every call.
     */
    public static TravelDiscountItemView.OnDiscountItemClickListener create(DiscountBlock2 discountBlock2) {
        if (PatchProxy.isSupport(new Object[]{discountBlock2}, null, changeQuickRedirect, true, "5f4d48d9fd07c769e3b0bab9a20a5b46", 4611686018427387904L, new Class[]{DiscountBlock2.class}, TravelDiscountItemView.OnDiscountItemClickListener.class)) {
            return (TravelDiscountItemView.OnDiscountItemClickListener) PatchProxy.accessDispatch(new Object[]{discountBlock2}, null, changeQuickRedirect, true, "5f4d48d9fd07c769e3b0bab9a20a5b46", new Class[]{DiscountBlock2.class}, TravelDiscountItemView.OnDiscountItemClickListener.class);
        }
        return new MagicCardClickListener(discountBlock2);
    }

    @Override // com.meituan.android.travel.buy.ticket.block.discount.widget.TravelDiscountItemView.OnDiscountItemClickListener
    public final void onClick(TravelDiscountItemView travelDiscountItemView, TravelDiscountItemView.DiscountItemData discountItemData) {
        if (PatchProxy.isSupport(new Object[]{travelDiscountItemView, discountItemData}, this, changeQuickRedirect, false, "97c617fa7a7d88a30c633445eba38e63", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDiscountItemView, discountItemData}, this, changeQuickRedirect, false, "97c617fa7a7d88a30c633445eba38e63", new Class[]{TravelDiscountItemView.class, TravelDiscountItemView.DiscountItemData.class}, Void.TYPE);
        } else {
            // The listener only forwards the tap. The data must be MagicCardItemData, or the cast
            // in onMagicCardClick throws ClassCastException.
            DiscountBlock2.onMagicCardClick(this.block, travelDiscountItemView, discountItemData);
        }
    }
}
