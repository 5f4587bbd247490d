/*
 * Click listener for the price area. It keeps its BuyBarBlock and forwards each click to
 * BuyBarBlock.onDetailsClick, which opens the breakdown only when hasDetails is set.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
    private final BuyBarBlock block;

    public DetailsClickListener(BuyBarBlock block) {
        this.block = block;
    }

    public static View.OnClickListener create(BuyBarBlock block) {
        return new DetailsClickListener(block);
    }

    @Override
    public void onClick(View v) {
        BuyBarBlock.onDetailsClick(this.block, v);
    }
}
