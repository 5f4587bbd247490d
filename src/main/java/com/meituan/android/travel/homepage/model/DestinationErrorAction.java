/*
 * RxJava error callback bound to one DestinationModel. DestinationModel.requestData subscribes it
 * as the onError handler. On failure, call passes the Throwable to DestinationModel.applyError,
 * which clears the model's data and posts an empty load state carrying the error.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that the error is reported to; fixed at construction.
     */
    private final DestinationModel destinationModel;

    public DestinationErrorAction(DestinationModel destinationModel) {
        this.destinationModel = destinationModel;
    }

    /**
     * Factory used by requestData: when PatchProxy reports a registered redirect, the action comes
     * from accessDispatch; otherwise a new instance wraps the model.
     */
    public static rx.functions.Action1 create(DestinationModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "0efb7b72e88dedad13c57c1d6cdf4e3a", 4611686018427387904L, new Class[]{DestinationModel.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "0efb7b72e88dedad13c57c1d6cdf4e3a", new Class[]{DestinationModel.class}, rx.functions.Action1.class);
        }
        return new DestinationErrorAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "66b9e9308ac48c9ce11114346debc97d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "66b9e9308ac48c9ce11114346debc97d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on this action being used only as an onError callback, where every
            // value is a Throwable.
            DestinationModel.applyError(this.destinationModel, (Throwable) obj);
        }
    }
}
