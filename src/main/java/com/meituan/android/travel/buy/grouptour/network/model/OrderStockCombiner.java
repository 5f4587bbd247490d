/*
 * Combines three values into one order result by casting them to GroupTourOrderModelBean,
 * GroupTourPriceStockBean and HashMap, in that order, and returning
 * GroupTourOrderModel.newOrderResult for them. As an RxJava Func3 the argument positions matter,
 * so whatever feeds it must supply the order, the stock and the holiday map in that sequence. The
 * class keeps no state, so the static initializer makes one instance that getInstance shares. Each
 * method lets PatchProxy substitute a patch's result.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class OrderStockCombiner implements rx.functions.Func3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderStockCombiner instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70a3929329b651c6712c04baae398116", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70a3929329b651c6712c04baae398116", new Class[0], void.class);
        } else {
            instance = new OrderStockCombiner();
        }
    }

    public static rx.functions.Func3 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7f9e3775d9d3aa92797f55a877123403", 4611686018427387904L, new Class[0], rx.functions.Func3.class) ? (rx.functions.Func3) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7f9e3775d9d3aa92797f55a877123403", new Class[0], rx.functions.Func3.class) : instance;
    }

    public final Object call(Object order, Object stock, Object holidays) {
        if (PatchProxy.isSupport(new Object[]{order, stock, holidays}, this, changeQuickRedirect, false, "838723caf52967c7b65e7c363273202c", 4611686018427387904L, new Class[]{Object.class, Object.class, Object.class}, Object.class)) {
            // When a patch claims the call, its result is returned and newOrderResult is skipped.
            return PatchProxy.accessDispatch(new Object[]{order, stock, holidays}, this, changeQuickRedirect, false, "838723caf52967c7b65e7c363273202c", new Class[]{Object.class, Object.class, Object.class}, Object.class);
        }
        // The three casts run left to right before newOrderResult. If order and stock are swapped,
        // the first cast throws ClassCastException, and null arguments pass the casts unchanged.
        return GroupTourOrderModel.newOrderResult((GroupTourOrderModelBean) order, (GroupTourPriceStockBean) stock, (HashMap) holidays);
    }
}
