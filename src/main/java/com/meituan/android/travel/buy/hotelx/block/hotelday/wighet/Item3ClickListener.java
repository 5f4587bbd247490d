/*
 * Keeps the strip it belongs to and passes each click to a static handler on the strip's class,
 * together with that strip and the clicked view.
 */
package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.view.View;

/**
 * Forwards slot 3 taps to HotelXExposePriceStockView.onItem3Click, together with the strip it was created for.
 */
public final class Item3ClickListener implements View.OnClickListener {
    private final HotelXExposePriceStockView view;

    public Item3ClickListener(HotelXExposePriceStockView hotelView) {
        this.view = hotelView;
    }

    /**
     * Factory with the same effect as the constructor, typed as the platform listener interface.
     */
    public static View.OnClickListener create(HotelXExposePriceStockView hotelView) {
        return new Item3ClickListener(hotelView);
    }

    @Override
    public final void onClick(View clickedView) {
        HotelXExposePriceStockView.onItem3Click(this.view, clickedView);
    }
}
