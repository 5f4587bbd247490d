/*
 * Stateless RxJava mapper that converts an error into the result of
 * HotelXCombineModel.fallbackPrimary, letting a failed stream continue with a substitute value. It
 * is built once in the static initializer and handed out through getInstance.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrimaryFallbackMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PrimaryFallbackMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8a92b1b5c76db753df5a1a11f17fa5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8a92b1b5c76db753df5a1a11f17fa5a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PrimaryFallbackMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Gives back the single shared mapper when no redirect is reported.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "97da99c19284cab2dd19d192894a0e24", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "97da99c19284cab2dd19d192894a0e24", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Accepts only a Throwable, the input onErrorReturn provides; any other value throws
        // ClassCastException, and whatever fallbackPrimary returns, including null, becomes the
        // emitted item.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fb39cfe61e0c66d4bd8c5ff3176db00b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fb39cfe61e0c66d4bd8c5ff3176db00b", new Class[]{Object.class}, Object.class) : HotelXCombineModel.fallbackPrimary((Throwable) obj);
    }
}
