/*
 * Routes failures of the scenic data request back into the block that started it, after the same
 * PatchProxy redirect check its sibling actions use.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error subscriber for loadData. It binds one block and forwards the Throwable to
 * ScenicMarkerBlock.handleError, which sets the data to null.
 */
public final class HandleErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicMarkerBlock block;

    public HandleErrorAction(ScenicMarkerBlock scenicMarkerBlock) {
        this.block = scenicMarkerBlock;
    }

    public static Action1 create(ScenicMarkerBlock block) {
         // The returned action holds the block in a final field, so the block stays reachable for
         // as long as rx holds the action.
         return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "bc4bc5069090ef486472db885a8b112e", 4611686018427387904L, new Class[]{ScenicMarkerBlock.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "bc4bc5069090ef486472db885a8b112e", new Class[]{ScenicMarkerBlock.class}, Action1.class) : new HandleErrorAction(block);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "691cfc858c4c0402042d2e398d9380fd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "691cfc858c4c0402042d2e398d9380fd", new Class[]{Object.class}, Void.TYPE);
        } else {
            // rx hands the error callback a Throwable, so this cast holds there. handleError never
            // reads the throwable, so no error detail is kept.
            ScenicMarkerBlock.handleError(block, (Throwable) obj);
        }
    }
}
