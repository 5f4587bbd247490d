/*
 * Shared RxJava error action that sends each Throwable it is given to HotelXCombineModel.logError.
 * The class keeps no per-call state: one instance is built in the static initializer and returned
 * by getInstance, so every chain that uses it shares that object.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CombineErrorLogger implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CombineErrorLogger INSTANCE;

    static {
        // INSTANCE is assigned only on the else branch, when PatchProxy.isSupport reports no
        // replacement; otherwise accessDispatch runs instead and the constructor call is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "58c20c467ea1b7a3604b39ca69c98ad9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "58c20c467ea1b7a3604b39ca69c98ad9", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new CombineErrorLogger();
        }
    }

    public static rx.functions.Action1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "839a4e2d40a7eac037bcf5082e022b42", 4611686018427387904L, new Class[0], rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "839a4e2d40a7eac037bcf5082e022b42", new Class[0], rx.functions.Action1.class) : INSTANCE;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "76208d0394b45a28a23ac317abe40cdb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "76208d0394b45a28a23ac317abe40cdb", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast expects the Throwable that RxJava hands an error action; any other value
            // throws ClassCastException here.
            HotelXCombineModel.logError((Throwable) obj);
        }
    }
}
