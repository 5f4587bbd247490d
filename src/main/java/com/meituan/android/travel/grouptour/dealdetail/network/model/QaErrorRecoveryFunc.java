/*
 * Hands a Throwable to GroupTourDealDetailModel.onQaError and returns that method's result as the
 * replacement value. No state is kept between calls. The static initializer creates one instance,
 * and getInstance returns it to every caller. Each of the static initializer, call and getInstance
 * checks PatchProxy before its own code and defers to a registered patched body when one exists.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class QaErrorRecoveryFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once during class initialization, which the JVM runs a single time, so the shared
     * instance needs no locking.
     */
    private static QaErrorRecoveryFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6190d61e1a6d760cedf9709f73cde1f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6190d61e1a6d760cedf9709f73cde1f4", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new QaErrorRecoveryFunc();
        }
    }

    @Override
    public Object call(final Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "788ad9e1ebe940245180f1531572afda", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "788ad9e1ebe940245180f1531572afda", new Class[]{Object.class}, Object.class);
        }
        // A non-Throwable argument fails this cast with ClassCastException. Null passes and is
        // handed to onQaError as is.
        return GroupTourDealDetailModel.onQaError((Throwable) throwable);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "840f8bbc6a3648a42f12e1d668e1d0e8", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "840f8bbc6a3648a42f12e1d668e1d0e8", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
