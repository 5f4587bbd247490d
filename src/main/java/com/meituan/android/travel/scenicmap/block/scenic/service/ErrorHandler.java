/*
 * Adapts ScenicLabelService.handleError to an RxJava Action1, so it can be passed where a
 * one-value consumer is expected. Each instance holds the service it reports to. Its call casts
 * the incoming value to Throwable before forwarding it.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicLabelService owner;

    public ErrorHandler(ScenicLabelService owner) {
        this.owner = owner;
    }

    /**
     * Static factory. When a patch installed in changeQuickRedirect claims this method, the
     * patch's result is returned instead of a new instance.
     */
    public static Action1 create(ScenicLabelService owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "315b1551d5958bbc49231018a6f826ce", 4611686018427387904L, new Class[]{ScenicLabelService.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "315b1551d5958bbc49231018a6f826ce", new Class[]{ScenicLabelService.class}, Action1.class);
        }

        return new ErrorHandler(owner);
    }

    @Override
    public final void call(Object p1) {
        if (PatchProxy.isSupport(new Object[]{p1}, this, changeQuickRedirect, false, "ac84f7f17f9142580b84a7ce2355292e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p1}, this, changeQuickRedirect, false, "ac84f7f17f9142580b84a7ce2355292e", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // An argument that is not a Throwable fails here with ClassCastException before
        // handleError runs.
        ScenicLabelService.handleError(this.owner, (Throwable) p1);
    }
}
