/*
 * Routes each value from an Action1 stream to GroupTourOrderController, cast to
 * TravelVisitorsPackage and handed to onVisitorsChanged.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorsPackage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VisitorsPackageHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Controller receiving every visitors package. It is set in the constructor and final.
     */
    private final GroupTourOrderController block;

    public VisitorsPackageHandler(GroupTourOrderController groupTourOrderController) {
        this.block = groupTourOrderController;
    }

    /**
     * Factory that gives precedence to a patch's Action1 and otherwise constructs a
     * VisitorsPackageHandler around the controller.
     */
    public static Action1 create(GroupTourOrderController groupTourOrderController) {
        return PatchProxy.isSupport(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "12d75e41dc509c40d4b19c42724be7b0", 4611686018427387904L, new Class[]{GroupTourOrderController.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{groupTourOrderController}, null, changeQuickRedirect, true, "12d75e41dc509c40d4b19c42724be7b0", new Class[]{GroupTourOrderController.class}, Action1.class) : new VisitorsPackageHandler(groupTourOrderController);
    }

    /**
     * The cast accepts a TravelVisitorsPackage or null; any other type fails with
     * ClassCastException before onVisitorsChanged runs.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "edb719dd1d0fa666db7e77a86455348d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "edb719dd1d0fa666db7e77a86455348d", new Class[]{Object.class}, Void.TYPE);
        } else {
            GroupTourOrderController.onVisitorsChanged(this.block, (TravelVisitorsPackage) obj);
        }
    }
}
