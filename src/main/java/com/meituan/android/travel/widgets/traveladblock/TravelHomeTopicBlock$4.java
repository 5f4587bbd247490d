package com.meituan.android.travel.widgets.traveladblock;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards a click to onMoreTopicsClick of the block's listener, read through the block at click time.
 */
public final class TravelHomeTopicBlock$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHomeTopicBlock block;

    public TravelHomeTopicBlock$4(TravelHomeTopicBlock travelHomeTopicBlock) {
        block = travelHomeTopicBlock;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3eac0cd56469345e401718be3a0932b3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3eac0cd56469345e401718be3a0932b3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A click is a no-op while the block has no listener.
        if (TravelHomeTopicBlock.getBlockInterfaces(block) != null) {
            TravelHomeTopicBlock.getBlockInterfaces(block).onMoreTopicsClick();
        }
    }
}
