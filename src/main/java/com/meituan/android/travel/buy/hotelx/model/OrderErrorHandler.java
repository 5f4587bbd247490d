/*
 * Shared RxJava error action that forwards each Throwable to HotelXOrderSubmitter.handleError.
 * HotelXOrderSubmitter.loadData passes it as the error action of its subscribe call, and
 * getInstance returns the one instance that the static initializer creates.
 */
package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderErrorHandler implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderErrorHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "32342dcf6b911f8059286f1bf16e0faa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "32342dcf6b911f8059286f1bf16e0faa", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderErrorHandler();
        }
    }

    public static rx.functions.Action1 getInstance() {
        // Returns the shared handler; the object has no state of its own, so reuse across
        // subscriptions is fine.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e6fb51300b162f1a2d1d033563f618f", 4611686018427387904L, new Class[0], rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5e6fb51300b162f1a2d1d033563f618f", new Class[0], rx.functions.Action1.class) : INSTANCE;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "53e2ab6f2c818bac7e032d77db2c4d0b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "53e2ab6f2c818bac7e032d77db2c4d0b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Reached only for errors that get past the onErrorReturn step in loadData, since
            // request failures there are already turned into a null result.
            HotelXOrderSubmitter.handleError((Throwable) obj);
        }
    }
}
