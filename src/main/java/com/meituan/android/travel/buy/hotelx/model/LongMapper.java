/*
 * Stateless RxJava mapper that passes a Long to HotelXCombineModel.getYear and returns the result.
 * The single instance is built in the static initializer and reused by every caller through
 * getInstance.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LongMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "22f6476c8ddfc33d4884184a3e5f56a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "22f6476c8ddfc33d4884184a3e5f56a5", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LongMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Same shared object on every call unless isSupport reports a redirect.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b78ed11524be4fbf610448d240983697", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b78ed11524be4fbf610448d240983697", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The value must be a boxed Long; an Integer such as 5 is not widened and throws
        // ClassCastException, so upstream steps must emit Long values.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b4353f75dd508274061de6b5b3548311", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b4353f75dd508274061de6b5b3548311", new Class[]{Object.class}, Object.class) : HotelXCombineModel.getYear((Long) obj);
    }
}
