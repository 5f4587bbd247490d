/*
 * Turns an error into the value GroupTourDealDetailModel.onScheduleError returns for that
 * Throwable, and gives that value back as its result. Holding no per-call state, the class creates
 * one instance in its static initializer, and getInstance returns it to every caller. The static
 * initializer, call and getInstance each ask PatchProxy whether a patch exists and run it instead
 * of their own body if so.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ScheduleErrorRecoveryFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once while the class initializes; the JVM guarantees that step runs a single time, so no
     * locking is needed here.
     */
    private static ScheduleErrorRecoveryFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d18f6970f0e4d410cb4008b0aae75152", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d18f6970f0e4d410cb4008b0aae75152", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ScheduleErrorRecoveryFunc();
        }
    }

    @Override
    public Object call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "57a84e8a5ac2acead543800417f61d81", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "57a84e8a5ac2acead543800417f61d81", new Class[]{Object.class}, Object.class);
        }
        // Any non-Throwable argument fails this cast with ClassCastException. Null is accepted and
        // forwarded to onScheduleError.
        return GroupTourDealDetailModel.onScheduleError((Throwable) throwable);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c13cba064d5a0f1d5567b7d2ae54574e", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c13cba064d5a0f1d5567b7d2ae54574e", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
