package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.view.View;

/**
 * Forwards taps on the calendar's close button to HotelXExposePriceStockView.onCloseClick, together with the strip it was created for.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final HotelXExposePriceStockView view;

    public CloseClickListener(HotelXExposePriceStockView hotelView) {
        this.view = hotelView;
    }

    public static View.OnClickListener create(HotelXExposePriceStockView hotelView) {
        return new CloseClickListener(hotelView);
    }

    @Override
    public final void onClick(View clickedView) {
        HotelXExposePriceStockView.onCloseClick(this.view, clickedView);
    }
}
