/*
 * Passes a failed expand-data request back into its ExpandModel. ExpandModel.loadExpandData
 * subscribes with an instance from create as the rx error callback. call then forwards the
 * Throwable to ExpandModel.dispatchError, which publishes it with notifyData.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ExpandModel model;

    public ErrorHandler(ExpandModel expandModel) {
        this.model = expandModel;
    }

    /**
     * Builds the rx error callback. Unless PatchProxy reports a replacement for this method, it
     * wraps the given model in a new ErrorHandler.
     */
    public static Action1 create(ExpandModel expandModel) {
        return !PatchProxy.isSupport(new Object[]{expandModel}, null, changeQuickRedirect, true, "7102a998ed75c02b09d2226b57a00bec", 4611686018427387904L, new Class[]{ExpandModel.class}, Action1.class) ? new ErrorHandler(expandModel) : (Action1) PatchProxy.accessDispatch(new Object[]{expandModel}, null, changeQuickRedirect, true, "7102a998ed75c02b09d2226b57a00bec", new Class[]{ExpandModel.class}, Action1.class);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cff6ee9737bf38c68841555848c62db6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cff6ee9737bf38c68841555848c62db6", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast relies on rx handing only Throwable values to the error callback of subscribe.
        ExpandModel.dispatchError(this.model, (Throwable) obj);
    }
}
