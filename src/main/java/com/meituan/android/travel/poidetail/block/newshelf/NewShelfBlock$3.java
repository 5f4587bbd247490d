package com.meituan.android.travel.poidetail.block.newshelf;

import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.utils.ViewOffsetUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs on a posted pass, after layout, to scroll the page so the anchor point view sits just below
 * the top margin and the tab bar.
 */
public final class NewShelfBlock$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewShelfBlock val$block;

    public NewShelfBlock$3(NewShelfBlock this$0) {
        this.val$block = this$0;
    }

    @Override
    public final void run() {
        // When PatchProxy reports a replacement for this method, that runs instead. Otherwise
        // nothing happens unless both the anchor point view and the anchor parent exist.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d3ee9b2d1f79f98f81192d5b2d3cc1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d3ee9b2d1f79f98f81192d5b2d3cc1b", new Class[0], Void.TYPE);
        } else if (NewShelfBlock.getAnchorPointView(this.val$block) != null && NewShelfBlock.getAnchorParent(this.val$block) != null) {
            // The offset point is a shared field filled by accumulateOffset, so it is zeroed first
            // to keep an earlier measurement out of this one.
            NewShelfBlock.getOffsetPoint(this.val$block).set(0, 0);
            // Target scrollY is offset y minus top margin minus tab height. For example, 800 - 20
            // - 100 = 680. The event asks for an animated scroll.
            ViewOffsetUtils.accumulateOffset(NewShelfBlock.getScrollParent(this.val$block), NewShelfBlock.getShelfContainer(this.val$block), NewShelfBlock.getAnchorPointView(this.val$block), NewShelfBlock.getOffsetPoint(this.val$block));
            ((NewShelfPresenter) NewShelfBlock.getPresenterForDay(this.val$block)).onEvent(new ShelfScrollEvent((NewShelfBlock.getOffsetPoint(this.val$block).y - NewShelfBlock.getTopMargin(this.val$block)) - NewShelfBlock.getAnchorView(this.val$block).getTabHeight(), NewShelfBlock.getAnchorPointView(this.val$block), true));
        }
    }
}
