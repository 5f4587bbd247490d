/*
 * Adapts a platform click on a discount row to TravelDiscountItemView.dispatchClick. It keeps the
 * row it was built for, so each click forwards that row together with the clicked view.
 */
package com.meituan.android.travel.buy.ticket.block.discount.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDiscountItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelDiscountItemView itemView;

    public TravelDiscountItemClickListener(TravelDiscountItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Factory used by the row's constructor; when PatchProxy takes the call, its result is
     * returned instead of a new listener.
     */
    public static View.OnClickListener create(TravelDiscountItemView itemView) {
        return PatchProxy.isSupport(new Object[]{itemView}, null, changeQuickRedirect, true, "e0ec6b1f4404420b10203d5508116c93", 4611686018427387904L, new Class[]{TravelDiscountItemView.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{itemView}, null, changeQuickRedirect, true, "e0ec6b1f4404420b10203d5508116c93", new Class[]{TravelDiscountItemView.class}, View.OnClickListener.class) : new TravelDiscountItemClickListener(itemView);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "383b63208394b48584b8eb65d397ff2c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "383b63208394b48584b8eb65d397ff2c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The stored row, not the clicked view, decides which listener and data are used.
        TravelDiscountItemView.dispatchClick(this.itemView, view);
    }
}
