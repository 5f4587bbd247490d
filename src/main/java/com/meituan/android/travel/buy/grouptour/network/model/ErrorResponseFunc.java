/*
 * Shared RxJava function that maps any Throwable to GroupTourOrderInfoModel.fallbackResponse,
 * which returns null unless redirected. loadData places it in onErrorReturn. An upstream failure
 * therefore reaches the success callback as a null item instead of ending the stream with an
 * error.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorResponseFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once by the static initializer unless that initializer is redirected, then shared by
     * every getInstance caller.
     */
    private static ErrorResponseFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0d6d070b3c9da137f8fe282e8b57ac16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0d6d070b3c9da137f8fe282e8b57ac16", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorResponseFunc();
        }
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a1792c210e00dd6f38f0a83fed103f4a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a1792c210e00dd6f38f0a83fed103f4a", new Class[]{Object.class}, Object.class);
        }
        // The cast relies on onErrorReturn passing the Throwable that ended the source observable.
        return GroupTourOrderInfoModel.fallbackResponse((Throwable) obj);
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7523b9854d47a94adc28033e3ea72099", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7523b9854d47a94adc28033e3ea72099", new Class[0], Func1.class) : INSTANCE;
    }
}
