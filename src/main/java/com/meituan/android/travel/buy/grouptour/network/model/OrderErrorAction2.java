/*
 * Forwards an error, cast to Throwable, together with the GroupTourOrderModel it was built with,
 * to the static GroupTourOrderModel.dispatchError, so it can be used as an RxJava Action1. Unlike
 * the shared Func instances, each object is tied to one model, and create makes a new one on every
 * call. PatchProxy may replace create or call when a patch is reported.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderErrorAction2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model passed to dispatchError on every call. It is set once in the constructor and never
     * reassigned.
     */
    private final GroupTourOrderModel model;

    public OrderErrorAction2(GroupTourOrderModel model) {
        this.model = model;
    }

    public static Action1 create(GroupTourOrderModel model) {
        return PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "3a1f1a08583444c578559d7c1d16ab33", 4611686018427387904L, new Class[]{GroupTourOrderModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "3a1f1a08583444c578559d7c1d16ab33", new Class[]{GroupTourOrderModel.class}, Action1.class) : new OrderErrorAction2(model);
    }

    public final void call(Object e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "7691ce50dd80ad04f6ed12a4f767a264", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "7691ce50dd80ad04f6ed12a4f767a264", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable argument throws ClassCastException here, so dispatchError is not
            // reached.
            GroupTourOrderModel.dispatchError(this.model, (Throwable) e);
        }
    }
}
