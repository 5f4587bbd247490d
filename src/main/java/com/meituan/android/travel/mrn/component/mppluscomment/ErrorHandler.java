/*
 * Supplies one shared Rx Func1 that maps an error to the value returned by
 * MpPlusCommentView.emptyBlockOnError. The instance is built in the static initializer and handed
 * out by getInstance. The class has no instance fields, so one object serves every caller.
 */
package com.meituan.android.travel.mrn.component.mppluscomment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorHandler implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the static initializer when the class loads; getInstance returns it.
     */
    private static ErrorHandler instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fcf870bff098893b91e0f9262d08b593",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fcf870bff098893b91e0f9262d08b593",
                    new Class[0], void.class);
        } else {
            instance = new ErrorHandler();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dacf4e47fe124bad3a469bb7a4ad8119",
                4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "dacf4e47fe124bad3a469bb7a4ad8119", new Class[0], Func1.class);
        } else {
            return instance;
        }
    }

    @Override
    public final Object call(Object e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "e44cb28c8e4ac81bf98f897a62f5d2ea",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false,
                    "e44cb28c8e4ac81bf98f897a62f5d2ea", new Class[]{Object.class}, Object.class);
        } else {
            // The argument is cast to Throwable, so passing any other type fails with a
            // ClassCastException. Whatever emptyBlockOnError returns becomes this function's
            // result.
            return MpPlusCommentView.emptyBlockOnError((Throwable) e);
        }
    }
}
