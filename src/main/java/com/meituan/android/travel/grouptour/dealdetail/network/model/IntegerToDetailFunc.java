/*
 * Hands an Integer to GroupTourDealDetailModel.loadHolidays and returns what that call produces,
 * packaged as a reusable Func1. One stateless instance is built in the static initializer and
 * returned by getInstance to every caller. When PatchProxy reports a patch for the static
 * initializer, call or getInstance, that patched body runs and its outcome is used instead.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class IntegerToDetailFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned during class initialization, which the JVM carries out once, so no lazy creation is
     * needed.
     */
    private static IntegerToDetailFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc81ac771e6010d1b06e851b88d68115", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc81ac771e6010d1b06e851b88d68115", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new IntegerToDetailFunc();
        }
    }

    @Override
    public Object call(final Object integer) {
        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "e7aba1953d6c2fef7c3cedae15cd00a7", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "e7aba1953d6c2fef7c3cedae15cd00a7", new Class[]{Object.class}, Object.class);
        }
        // A number boxed as another type, such as a Long holding 2024, fails this cast with
        // ClassCastException even though the value would fit in an int.
        return GroupTourDealDetailModel.loadHolidays((Integer) integer);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c7a057ac7dec06a8dc6da5ca1aeafa1", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c7a057ac7dec06a8dc6da5ca1aeafa1", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
