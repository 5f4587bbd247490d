/*
 * Click listener for the buy button. It keeps its BuyBarBlock and forwards each click to the
 * static BuyBarBlock.onBuyClick, which sends an EmptyAction to the presenter.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import android.view.View;

public final class BuyClickListener implements View.OnClickListener {
    private final BuyBarBlock block;

    public BuyClickListener(BuyBarBlock block) {
        this.block = block;
    }

    public static View.OnClickListener create(BuyBarBlock block) {
        return new BuyClickListener(block);
    }

    @Override
    public void onClick(View v) {
        BuyBarBlock.onBuyClick(this.block, v);
    }
}
