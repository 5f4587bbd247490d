/*
 * Forwards each price and stock entry that an RxJava stream emits to
 * GroupTourOrderController.onPriceStockSelected, together with the controller passed in when the
 * action was built. Like the other actions here, the factory and call both give the Robust
 * PatchProxy the first chance to run a patched version.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

public final class PriceStocksAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is set once in the constructor, and every forwarded entry goes to this controller.
     */
    private final GroupTourOrderController owner;

    public PriceStocksAction(GroupTourOrderController groupTourOrderController) {
        this.owner = groupTourOrderController;
    }

    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        // Without a patch, this acts just like the constructor and returns a new wrapper on each
        // call.
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "63639725dee81ad4d5310d4e9f3d75f6", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "63639725dee81ad4d5310d4e9f3d75f6", new Class[]{GroupTourOrderController.class}, Action1.class) : new PriceStocksAction(groupTourOrderController);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e7b4d7ba4a9bf7c576cc9a1f102c600a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e7b4d7ba4a9bf7c576cc9a1f102c600a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Items must be GroupTourPriceStockBean.PriceStocksBean instances, or this cast throws
            // before the controller sees them.
            GroupTourOrderController.onPriceStockSelected(this.owner, (GroupTourPriceStockBean.PriceStocksBean) obj);
        }
    }
}
