/*
 * Click listener that hands each click on the buy bar to the static
 * TravelGroupTourDealBuyBarBlock.onBuyClick, together with the block it was built for. Instances
 * come from create, and create yields the patch's result instead when a Robust patch covers that
 * method.
 */
package com.meituan.android.travel.grouptour.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelGroupTourDealBuyBarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelGroupTourDealBuyBarBlock block;

    public TravelGroupTourDealBuyBarClickListener(TravelGroupTourDealBuyBarBlock block) {
        this.block = block;
    }

    /**
     * Factory used instead of the constructor. If changeQuickRedirect holds a patch for this
     * method, PatchProxy supplies the listener; otherwise a new instance wrapping block is
     * returned.
     */
    public static View.OnClickListener create(TravelGroupTourDealBuyBarBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "7edd1a9d37481929191e444f1e316ab4", 4611686018427387904L, new Class[]{TravelGroupTourDealBuyBarBlock.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "7edd1a9d37481929191e444f1e316ab4", new Class[]{TravelGroupTourDealBuyBarBlock.class}, View.OnClickListener.class) : new TravelGroupTourDealBuyBarClickListener(block);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "22a5236dc25299ce4e74036779bad65f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "22a5236dc25299ce4e74036779bad65f", new Class[]{View.class}, Void.TYPE);
        } else {
            // The block is passed explicitly because onBuyClick is static.
            TravelGroupTourDealBuyBarBlock.onBuyClick(this.block, view);
        }
    }
}
