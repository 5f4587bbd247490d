/*
 * Wraps a DealBuyBarAgencyBlock as a View.OnClickListener so the block's static buy handler can be
 * set on a view; create and the constructor give the same result.
 */
package com.meituan.android.travel.dealdetail.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Forwards taps on the buy button to DealBuyBarAgencyBlock.onBuyClick with the block it holds.
 */
public final class AgencyBlockClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once, so every click passes this same block along with the tapped view.
     */
    private final DealBuyBarAgencyBlock block;

    public AgencyBlockClickListener(DealBuyBarAgencyBlock block) {
        this.block = block;
    }

    /**
     * Static factory that returns a new listener on each call.
     */
    public static View.OnClickListener create(DealBuyBarAgencyBlock block) {
        return new AgencyBlockClickListener(block);
    }

    @Override
    public final void onClick(View view) {
        DealBuyBarAgencyBlock.onBuyClick(this.block, view);
    }
}
