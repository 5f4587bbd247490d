/*
 * Success callback for the logged-in order request, which forwards the zipped OrderResult2 to
 * GroupTourOrderModel.deliverResult so it is published.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Bound to one model instance at creation, and used by GroupTourOrderModel.loadData as the success
 * handler on its logged-in branch.
 */
public final class OrderResultAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupTourOrderModel model;

    public OrderResultAction(GroupTourOrderModel model) {
        this.model = model;
    }

    /**
     * Factory used as the success argument of subscribe; each call builds a new instance bound to
     * the given model.
     */
    public static Action1 create(GroupTourOrderModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "c98125b773f2fcb83d6f6fed6996ec04", 4611686018427387904L, new Class[]{GroupTourOrderModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "c98125b773f2fcb83d6f6fed6996ec04", new Class[]{GroupTourOrderModel.class}, Action1.class);
        }
        return new OrderResultAction(model);
    }

    /**
     * The cast assumes that the combiner used on this branch emits an OrderResult2; any other type
     * would throw ClassCastException here.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "19d83ff227b9b0902d2294b28c5ec140", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "19d83ff227b9b0902d2294b28c5ec140", new Class[]{Object.class}, void.class);
        } else {
            GroupTourOrderModel.deliverResult(this.model, (GroupTourOrderModel.OrderResult2) obj);
        }
    }
}
