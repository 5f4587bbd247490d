package com.meituan.android.travel.buy.hotelx.block.promotion;

import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;

/**
 * A tap on the voucher card, with the card's data.
 */
public class MagicCardHolder {
    public final TravelOrderMagicCardItemView.MagicCardData magicCardData;

    public MagicCardHolder(TravelOrderMagicCardItemView.MagicCardData magicCardData) {
        this.magicCardData = magicCardData;
    }
}
