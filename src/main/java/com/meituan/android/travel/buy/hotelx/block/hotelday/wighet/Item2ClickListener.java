/*
 * Click listener for the second day cell of HotelXExposePriceStockView. It keeps the strip it was
 * made for and forwards each click, with the clicked view, to the static onItem2Click, which reads
 * the cell's DayStock tag and selects it as cell 2.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Item2ClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelXExposePriceStockView view;

    public Item2ClickListener(HotelXExposePriceStockView hotelView) {
        this.view = hotelView;
    }

    /**
     * Factory the strip's constructor calls; it returns a new listener bound to hotelView unless
     * the PatchProxy check supplies one instead.
     */
    public static View.OnClickListener create(HotelXExposePriceStockView hotelView) {
        return (PatchProxy.isSupport(new Object[]{hotelView}, (Object)null, changeQuickRedirect, true, "db93f424a2cec143aed03a63dbbf056c", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class}, View.OnClickListener.class) ? (View.OnClickListener)PatchProxy.accessDispatch(new Object[]{hotelView}, (Object)null, changeQuickRedirect, true, "db93f424a2cec143aed03a63dbbf056c", new Class[]{HotelXExposePriceStockView.class}, View.OnClickListener.class) : new Item2ClickListener(hotelView));
    }

    @Override
    public final void onClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "e8b3d75a9f05c5edf6b39e12b41d87d6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "e8b3d75a9f05c5edf6b39e12b41d87d6", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is the cell itself, so its tag is the DayStock that bindItem stored
            // there.
            HotelXExposePriceStockView.onItem2Click(this.view, clickedView);
        }
    }

}
