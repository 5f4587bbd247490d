/*
 * A stateless singleton RxJava Func1 that turns a stream error into a value. call casts its
 * argument to Throwable and returns StyleTemplateModel.errorFallback's result, so an onErrorReturn
 * stage emits that value and completes instead of failing.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorFallbackFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorFallbackFunc INSTANCE;

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5ff061468a506013c90279217143b804", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5ff061468a506013c90279217143b804", new Class[]{Object.class}, Object.class);
        }
        // The cast holds only when the argument is a Throwable, as it is when this function is
        // given to onErrorReturn; any other object throws ClassCastException.
        return StyleTemplateModel.errorFallback((Throwable) obj);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9d306f27299b9f6584eb95bc69716d0f", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9d306f27299b9f6584eb95bc69716d0f", new Class[0], Func1.class);
        }
        // INSTANCE is assigned only in the static block's else branch, so every call returns that
        // same instance.
        return INSTANCE;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8550fb49a9e4d577154c2a3d94f17236", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8550fb49a9e4d577154c2a3d94f17236", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorFallbackFunc();
        }
    }
}
