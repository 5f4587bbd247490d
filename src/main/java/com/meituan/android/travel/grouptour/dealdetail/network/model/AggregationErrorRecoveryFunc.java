/*
 * Turns a Throwable into a replacement value by passing it to
 * GroupTourDealDetailModel.onAggregationError and returning that call's result. The class holds no
 * per-call state, so the static initializer builds one instance and getInstance hands that same
 * object to every caller. In the static initializer, call and getInstance, PatchProxy is checked
 * first. If it reports a patch for that method, the patched body runs and its outcome replaces the
 * code below.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AggregationErrorRecoveryFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned during class initialization, which the JVM runs a single time before first use, so
     * getInstance needs no lazy check or lock.
     */
    private static AggregationErrorRecoveryFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "978cbe71b920d5e4d8cc997687b360f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "978cbe71b920d5e4d8cc997687b360f2", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new AggregationErrorRecoveryFunc();
        }
    }

    @Override
    public Object call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "8ffc525c04f8dfe540a7985724e04be1", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "8ffc525c04f8dfe540a7985724e04be1", new Class[]{Object.class}, Object.class);
        }
        // Input other than a Throwable fails this cast with ClassCastException. A null passes the
        // cast and reaches onAggregationError unchanged.
        return GroupTourDealDetailModel.onAggregationError((Throwable) throwable);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec2ced2402f277cbce222a8d4015d736", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec2ced2402f277cbce222a8d4015d736", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
