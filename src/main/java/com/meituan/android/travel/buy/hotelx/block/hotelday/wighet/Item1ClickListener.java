/*
 * Click listener for the first day cell of HotelXExposePriceStockView. It keeps the strip it was
 * made for and forwards each click, with the clicked view, to the static onItem1Click, which reads
 * the cell's DayStock tag and selects it as cell 1.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Item1ClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelXExposePriceStockView view;

    public Item1ClickListener(HotelXExposePriceStockView hotelView) {
        this.view = hotelView;
    }

    /**
     * Factory the strip's constructor calls; it returns a new listener bound to hotelView unless
     * the PatchProxy check supplies one instead.
     */
    public static View.OnClickListener create(HotelXExposePriceStockView hotelView) {
        return (PatchProxy.isSupport(new Object[]{hotelView}, (Object)null, changeQuickRedirect, true, "656a23eb9d6d61add74f86e573ca2345", 4611686018427387904L, new Class[]{HotelXExposePriceStockView.class}, View.OnClickListener.class) ? (View.OnClickListener)PatchProxy.accessDispatch(new Object[]{hotelView}, (Object)null, changeQuickRedirect, true, "656a23eb9d6d61add74f86e573ca2345", new Class[]{HotelXExposePriceStockView.class}, View.OnClickListener.class) : new Item1ClickListener(hotelView));
    }

    @Override
    public final void onClick(View clickedView) {
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "108ae82e7235f190383d56dccc252870", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "108ae82e7235f190383d56dccc252870", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is the cell itself, so its tag is the DayStock that bindItem stored
            // there.
            HotelXExposePriceStockView.onItem1Click(this.view, clickedView);
        }
    }

}
