/*
 * Converts a Throwable into the value GroupTourDealDetailModel.onRankingError returns for it, and
 * returns that as its own result. The class is stateless. The static initializer builds its single
 * instance, and getInstance hands that object to all callers. In the static initializer, call and
 * getInstance, a patch registered with PatchProxy runs first and its outcome replaces the code
 * below.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RankingErrorRecoveryFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned during class initialization, which the JVM performs once, so getInstance needs no
     * lazy check.
     */
    private static RankingErrorRecoveryFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "54349d749a79561adf424fabb7d2c851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "54349d749a79561adf424fabb7d2c851", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new RankingErrorRecoveryFunc();
        }
    }

    @Override
    public Object call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "477f6c20634a6135df23419e8f769e6c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "477f6c20634a6135df23419e8f769e6c", new Class[]{Object.class}, Object.class);
        }
        // Input other than a Throwable fails this cast with ClassCastException. Null passes
        // through to onRankingError unchanged.
        return GroupTourDealDetailModel.onRankingError((Throwable) throwable);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5215ee539ae679b275019e5cc0266923", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5215ee539ae679b275019e5cc0266923", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
