/*
 * Passes a Long to GroupTourDealDetailModel.getYear and returns that call's result, packaged as a
 * reusable Func1. The class holds nothing per call, so the single instance made in the static
 * initializer is returned by getInstance to all callers. The static initializer, call and
 * getInstance each consult PatchProxy first. A registered patch runs instead of the code below.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class LongToDetailFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built during class initialization, a step the JVM runs only once.
     */
    private static LongToDetailFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "06ba985a420f34d806e3c1abf7302c49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "06ba985a420f34d806e3c1abf7302c49", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LongToDetailFunc();
        }
    }

    @Override
    public Object call(final Object aLong) {
        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "becbe61693754c1a5757768880437f4e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "becbe61693754c1a5757768880437f4e", new Class[]{Object.class}, Object.class);
        }
        // An Integer or any other non-Long value fails this cast with ClassCastException. A value
        // such as 2024 must arrive boxed as a Long.
        return GroupTourDealDetailModel.getYear((Long) aLong);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "95cd44a16c9a27c7ff8e22026a8fcfb1", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "95cd44a16c9a27c7ff8e22026a8fcfb1", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
