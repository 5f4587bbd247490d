/*
 * Sets an AnchorView back to full opacity when run. PoiDetailKingShelfScrollHandler posts one onto
 * the anchor view after it starts an animated scroll to a shelf view.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.newshelf.widget.anchor.AnchorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingAnchorRevealTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailKingShelfScrollHandler outer;
    public final AnchorView anchorView;

    public PoiDetailKingAnchorRevealTask(PoiDetailKingShelfScrollHandler shelfScrollHandler, AnchorView anchorView) {
        this.outer = shelfScrollHandler;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        // If PatchProxy reports a patch for this method, accessDispatch runs that patch and the
        // alpha is not touched here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9bd0c21b3ecb4d9bd3967f62ff5d310", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9bd0c21b3ecb4d9bd3967f62ff5d310", new Class[0], Void.TYPE);
        } else {
            this.anchorView.setAlpha(1.0f);
        }
    }
}
