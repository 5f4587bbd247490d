/*
 * Combines four values into one order result by casting them to GroupTourOrderModelBean,
 * GroupTourPriceStockBean, HashMap and VisitorResponseData, then calling the four-argument
 * GroupTourOrderModel.newOrderResult. It matches OrderStockCombiner except for the added visitor
 * data as the fourth argument. Because it is an RxJava Func4, the sources must arrive in the order
 * order, stock, holidays, visitors for the casts to hold. One stateless instance is created in the
 * static initializer and returned by getInstance, and PatchProxy can replace any method when a
 * patch is present.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func4;

public final class VisitorOrderCombiner implements Func4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static VisitorOrderCombiner instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "566c0bb6b749f00e34b42e2be51df49c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "566c0bb6b749f00e34b42e2be51df49c", new Class[0], void.class);
        } else {
            instance = new VisitorOrderCombiner();
        }
    }

    public static Func4 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "40b92eb19c24e22fb1d93bd06fd575ea", 4611686018427387904L, new Class[0], Func4.class) ? (Func4) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "40b92eb19c24e22fb1d93bd06fd575ea", new Class[0], Func4.class) : instance;
    }

    public final Object call(Object order, Object stock, Object holidays, Object visitors) {
        // A patch that claims this call returns its own result, and newOrderResult does not run.
        if (PatchProxy.isSupport(new Object[]{order, stock, holidays, visitors}, this, changeQuickRedirect, false, "3f5ad10647c1f2d5a39f126477d08fdd", 4611686018427387904L, new Class[]{Object.class, Object.class, Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{order, stock, holidays, visitors}, this, changeQuickRedirect, false, "3f5ad10647c1f2d5a39f126477d08fdd", new Class[]{Object.class, Object.class, Object.class, Object.class}, Object.class);
        }
        // Casts are checked in argument order. A value of the wrong type in any of the four
        // positions throws ClassCastException before newOrderResult is called.
        return GroupTourOrderModel.newOrderResult((GroupTourOrderModelBean) order, (GroupTourPriceStockBean) stock, (HashMap) holidays, (VisitorResponseData) visitors);
    }
}
