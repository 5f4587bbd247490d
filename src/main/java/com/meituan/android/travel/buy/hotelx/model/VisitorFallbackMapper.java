/*
 * Stateless RxJava mapper that swaps an error for whatever HotelXCombineModel.fallbackVisitor
 * returns for it, so a failed visitor source need not end the stream. getInstance returns the
 * single instance built in the static initializer.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VisitorFallbackMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static VisitorFallbackMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c400f002bdd0bc3f02b6a0b9b9091db8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c400f002bdd0bc3f02b6a0b9b9091db8", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new VisitorFallbackMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns that shared mapper, or the value accessDispatch supplies when a redirect is
        // reported.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "783565db6aa05dff42478692da031f4f", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "783565db6aa05dff42478692da031f4f", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // Only Throwable input is valid, matching an onErrorReturn step; fallbackVisitor's return
        // value is emitted as it is, and a non-Throwable value fails the cast.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9dc4e8594f9954c6c699151ac4d8909b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9dc4e8594f9954c6c699151ac4d8909b", new Class[]{Object.class}, Object.class) : HotelXCombineModel.fallbackVisitor((Throwable) obj);
    }
}
