/*
 * Passes visibility changes of the base-info card back to NewBaseInfoBlock. The block calls create
 * with itself while building its view and gives the result to a VisibilityTracker. Each state the
 * tracker reports is forwarded to the block's static applyVisibility. Both methods first ask
 * PatchProxy whether a patch is registered in changeQuickRedirect, and if so they hand the call to
 * accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlockVisibilityListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose presenter gets the event. It is fixed at construction, so one listener
     * serves exactly one block.
     */
    private final NewBaseInfoBlock block;

    public BlockVisibilityListener(NewBaseInfoBlock newBaseInfoBlock) {
        this.block = newBaseInfoBlock;
    }

    /**
     * Returns a new listener on every call unless a registered patch supplies the result.
     */
    public static VisibilityTracker.VisibilityListener create(NewBaseInfoBlock newBaseInfoBlock) {
        return PatchProxy.isSupport(new Object[]{newBaseInfoBlock}, null, changeQuickRedirect, true, "3a45d5b467bd8c5735533b410ceaaff2", 4611686018427387904L, new Class[]{NewBaseInfoBlock.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{newBaseInfoBlock}, null, changeQuickRedirect, true, "3a45d5b467bd8c5735533b410ceaaff2", new Class[]{NewBaseInfoBlock.class}, VisibilityTracker.VisibilityListener.class) : new BlockVisibilityListener(newBaseInfoBlock);
    }

    @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "b980cdc80264e57b10bf09103c5a44f0", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "b980cdc80264e57b10bf09103c5a44f0", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            NewBaseInfoBlock.applyVisibility(this.block, visibilityState);
        }
    }
}
