/*
 * Converts an error from the holiday data into the value GroupTourDealDetailModel.onHolidayError
 * returns for that Throwable, and gives that value back as its own result. The class is stateless.
 * The static initializer creates its single instance, and getInstance returns it to all callers.
 * The static initializer, call and getInstance each check PatchProxy first and run a registered
 * patched body instead of their own code.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayErrorRecoveryFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built during class initialization, which the JVM performs once, so the shared object needs
     * no synchronization of its own.
     */
    private static HolidayErrorRecoveryFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "767670ffe62b58ff905ffd50bc615d77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "767670ffe62b58ff905ffd50bc615d77", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayErrorRecoveryFunc();
        }
    }

    @Override
    public Object call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "225545e035a2a1aa00db64d86bb5562d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "225545e035a2a1aa00db64d86bb5562d", new Class[]{Object.class}, Object.class);
        }
        // Non-Throwable input fails this cast with ClassCastException. Null is cast without error
        // and handed on to onHolidayError.
        return GroupTourDealDetailModel.onHolidayError((Throwable) throwable);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e9eb363ad4f6ffc50d74e675b4da33cc", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e9eb363ad4f6ffc50d74e675b4da33cc", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
