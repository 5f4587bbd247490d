/*
 * Turns a DealBuyBarBlock into a View.OnClickListener so the block's static buy handler can be
 * attached to a view; calling create equals calling the constructor.
 */
package com.meituan.android.travel.dealdetail.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Forwards taps on the buy button to DealBuyBarBlock.onBuyClick with the block it holds.
 */
public final class BuyBarBlockClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so each click hands the same block and the tapped view to onBuyClick.
     */
    private final DealBuyBarBlock block;

    public BuyBarBlockClickListener(DealBuyBarBlock block) {
        this.block = block;
    }

    public static View.OnClickListener create(DealBuyBarBlock block) {
        return new BuyBarBlockClickListener(block);
    }

    @Override
    public final void onClick(View view) {
        DealBuyBarBlock.onBuyClick(this.block, view);
    }
}
