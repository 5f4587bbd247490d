/*
 * Applies a shelf scroll computed by PoiDetailKingShelfScrollHandler to the fragment's scrollView
 * when the handler's 300 ms postDelayed fires. All offsets are fixed at construction, and run only
 * chooses the formula from event.animated.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingShelfScrollTask implements Runnable {
    public final ShelfScrollEvent event;
    public final int anchorViewHeight;
    public final int spacing;
    public final int targetY;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailKingShelfScrollHandler outer;

    public PoiDetailKingShelfScrollTask(PoiDetailKingShelfScrollHandler shelfScrollHandler, ShelfScrollEvent shelfScrollEvent, int targetY, int anchorViewHeight, int spacing) {
        this.outer = shelfScrollHandler;
        this.event = shelfScrollEvent;
        this.targetY = targetY;
        this.anchorViewHeight = anchorViewHeight;
        this.spacing = spacing;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1f2b06ce77016e4c3567c720dfc593c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1f2b06ce77016e4c3567c720dfc593c", new Class[0], Void.TYPE);
        } else if (this.event.animated) {
            // Animated events also leave room for the anchor bar: targetY 1050, anchorViewHeight
            // 120 and spacing 39 scroll to 891.
            this.outer.fragment.scrollView.scrollTo(0, (this.targetY - this.anchorViewHeight) - this.spacing);
        } else {
            // Without animation only spacing is subtracted, so the same numbers scroll to 1011.
            this.outer.fragment.scrollView.scrollTo(0, this.targetY - this.spacing);
        }
    }
}
