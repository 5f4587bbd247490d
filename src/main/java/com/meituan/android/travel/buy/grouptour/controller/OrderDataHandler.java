/*
 * Bridges an Action1 stream to GroupTourOrderController by casting each value to an order result
 * and passing it to onOrderModelLoaded.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDataHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller that receives every loaded order result. It is set once in the constructor.
     */
    private final GroupTourOrderController block;

    public OrderDataHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Builds the handler for a controller unless an installed patch supplies its own Action1
     * through PatchProxy.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "d6ac1c3dd8d018035828a4288f0a816a", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "d6ac1c3dd8d018035828a4288f0a816a", new Class[]{GroupTourOrderController.class}, Action1.class) : new OrderDataHandler(groupTourOrderController);
    }

    /**
     * A value of any other type throws ClassCastException here, before the controller is reached.
     * Null passes the cast and is forwarded as null.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "298dc89f0bed505b463e612fc7e0b915", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "298dc89f0bed505b463e612fc7e0b915", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onOrderModelLoaded(this.block, (GroupTourOrderModel.OrderResult2) obj);
        }
    }
}
