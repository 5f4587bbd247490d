package com.meituan.android.travel.buy.hotelx.block.hotelday.wighet;

import android.view.View;

/**
 * Forwards taps on the more button to HotelXExposePriceStockView.onMoreClick, together with the strip it was created for.
 */
public final class MoreClickListener implements View.OnClickListener {
    private final HotelXExposePriceStockView view;

    public MoreClickListener(HotelXExposePriceStockView hotelView) {
        this.view = hotelView;
    }

    public static View.OnClickListener create(HotelXExposePriceStockView hotelView) {
        return new MoreClickListener(hotelView);
    }

    @Override
    public final void onClick(View clickedView) {
        HotelXExposePriceStockView.onMoreClick(this.view, clickedView);
    }
}
