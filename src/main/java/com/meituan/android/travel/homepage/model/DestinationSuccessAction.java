package com.meituan.android.travel.homepage.model;

import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RxJava success callback bound to one DestinationModel. DestinationModel.requestData subscribes
 * it as the onNext handler of the destination request. Each emitted value is cast to Destination
 * and passed to DestinationModel.applyDestination, which stores it and posts the load state.
 */
public final class DestinationSuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target model for every delivered result; set once in the constructor.
     */
    private final DestinationModel destinationModel;

    public DestinationSuccessAction(DestinationModel destinationModel) {
        this.destinationModel = destinationModel;
    }

    /**
     * Static factory called from requestData. A registered PatchProxy redirect may supply the
     * action instead of a new instance.
     */
    public static rx.functions.Action1 create(DestinationModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "b5bc6cb8a2f2e9e077a0e414767c7d71", 4611686018427387904L, new Class[]{DestinationModel.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "b5bc6cb8a2f2e9e077a0e414767c7d71", new Class[]{DestinationModel.class}, rx.functions.Action1.class);
        }
        return new DestinationSuccessAction(model);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6c9c4149920eb553d0537580ae011d9a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6c9c4149920eb553d0537580ae011d9a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the subscribed observable emits Destination; a null value is passed
            // through and applyDestination handles it.
            DestinationModel.applyDestination(this.destinationModel, (Destination) obj);
        }
    }
}
