/*
 * Hands each VisibilityTracker state for the base-info view to the static
 * BaseInfomationBlock.onVisibilityStateChanged, along with the block the listener was built for.
 * The block gets one through forBlock in createView and gives it to the VisibilityTracker that
 * watches infomationView.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInfomationStateListener implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so every callback reaches the same block.
     */
    private final BaseInfomationBlock baseInfomationBlock;

    public BaseInfomationStateListener(BaseInfomationBlock baseInfomationBlock) {
        this.baseInfomationBlock = baseInfomationBlock;
    }

    /**
     * Returns a new listener for the given block unless PatchProxy dispatches the call.
     */
    public static VisibilityTracker.VisibilityListener forBlock(BaseInfomationBlock baseInfomationBlock) {
        return PatchProxy.isSupport(new Object[]{baseInfomationBlock}, null, changeQuickRedirect, true, "85f001de9c8eec743deb9cd6889d8b7e", 4611686018427387904L, new Class[]{BaseInfomationBlock.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{baseInfomationBlock}, null, changeQuickRedirect, true, "85f001de9c8eec743deb9cd6889d8b7e", new Class[]{BaseInfomationBlock.class}, VisibilityTracker.VisibilityListener.class) : new BaseInfomationStateListener(baseInfomationBlock);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "449f1dcb148e8ae5d9a1349500d92972", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "449f1dcb148e8ae5d9a1349500d92972", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // Passes every state through unfiltered; the block itself ignores all but Show.
            BaseInfomationBlock.onVisibilityStateChanged(this.baseInfomationBlock, visibilityState);
        }
    }
}
