/*
 * Adapts ScenicLabelService.notifyError to an RxJava Action1. The wrapped service is fixed at
 * construction. Each call casts its argument to Throwable and passes it on, which reaches the
 * service's callback.onError when a callback is set.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorNotifier implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicLabelService owner;

    public ErrorNotifier(ScenicLabelService owner) {
        this.owner = owner;
    }

    /**
     * Returns the patched result if a patch in changeQuickRedirect handles this factory; otherwise
     * it wraps owner without checking it for null.
     */
    public static Action1 create(ScenicLabelService owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "952404192a18a8333de69ebbfe57c7f4", 4611686018427387904L, new Class[]{ScenicLabelService.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "952404192a18a8333de69ebbfe57c7f4", new Class[]{ScenicLabelService.class}, Action1.class);
        }

        return new ErrorNotifier(owner);
    }

    @Override
    public final void call(Object p1) {
        // A patch that claims call takes over completely, and the return skips the forwarding
        // below.
        if (PatchProxy.isSupport(new Object[]{p1}, this, changeQuickRedirect, false, "ed826c43eb4b36618b04f5d9c65df753", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p1}, this, changeQuickRedirect, false, "ed826c43eb4b36618b04f5d9c65df753", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        ScenicLabelService.notifyError(this.owner, (Throwable) p1);
    }
}
