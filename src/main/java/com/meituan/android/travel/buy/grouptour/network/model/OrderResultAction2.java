/*
 * Forwards a result, cast to GroupTourOrderModel.OrderResult2, with the stored GroupTourOrderModel
 * to the static GroupTourOrderModel.dispatchResult, as an RxJava Action1 with no return value.
 * Each instance is bound to the model given to its constructor, and create builds a fresh instance
 * each time it is called. Both create and call defer to PatchProxy when a patch claims them.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderResultAction2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model paired with every result in dispatchResult. It is fixed at construction.
     */
    private final GroupTourOrderModel model;

    public OrderResultAction2(GroupTourOrderModel model) {
        this.model = model;
    }

    public static Action1 create(GroupTourOrderModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "7510b66a3bad785abbcd3b4c627b8d20", 4611686018427387904L, new Class[]{GroupTourOrderModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "7510b66a3bad785abbcd3b4c627b8d20", new Class[]{GroupTourOrderModel.class}, Action1.class) : new OrderResultAction2(model);
    }

    public final void call(Object orderResult) {
        if (PatchProxy.isSupport(new Object[]{orderResult}, this, changeQuickRedirect, false, "3004f304a2243280d3bc1b89924d9e40", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderResult}, this, changeQuickRedirect, false, "3004f304a2243280d3bc1b89924d9e40", new Class[]{Object.class}, Void.TYPE);
        } else {
            // An argument of any type other than OrderResult2 throws ClassCastException before
            // dispatchResult runs.
            GroupTourOrderModel.dispatchResult(this.model, (GroupTourOrderModel.OrderResult2) orderResult);
        }
    }
}
