/*
 * Shared RxJava Func1 that loadData passes to onErrorReturn: it sends any Throwable from the
 * request to FatherReviewModel.fallbackOnError, which returns null. A failed request therefore
 * becomes a null data emission instead of an error.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorFallbackFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so one instance, created in the static initializer, serves every load.
     */
    private static ErrorFallbackFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6a8634737beb75d4770676c3015ad09a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6a8634737beb75d4770676c3015ad09a", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorFallbackFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10f69a1a1bad7a2c532aace0a446ea88", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10f69a1a1bad7a2c532aace0a446ea88", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The cast expects a Throwable, which is what onErrorReturn passes; the result is whatever
        // fallbackOnError returns.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fa6e051e36593498f847f1c5e01ae787", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fa6e051e36593498f847f1c5e01ae787", new Class[]{Object.class}, Object.class) : FatherReviewModel.fallbackOnError((Throwable) obj);
    }
}
