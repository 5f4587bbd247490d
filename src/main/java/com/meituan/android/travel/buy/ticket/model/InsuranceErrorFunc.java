/*
 * Maps an error from an Rx stream to the fallback insurance response, so a stream using it with
 * onErrorReturn emits that fallback instead of ending with the error. One shared instance is built
 * once when the class loads and is handed out by getInstance. It keeps no state, so every stream
 * can reuse the same object.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InsuranceErrorFunc implements rx.functions.Func1 {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static InsuranceErrorFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e6aa55b6bb9a43c464886562a9ac981d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e6aa55b6bb9a43c464886562a9ac981d", new Class[0], Void.TYPE);
        } else {
            // Assigned only on the unpatched path of the static initializer; getInstance returns
            // this field.
            INSTANCE = new InsuranceErrorFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "84b8376bf9c6d5655b1be302202b448d", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) ? INSTANCE : (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "84b8376bf9c6d5655b1be302202b448d", new Class[0], rx.functions.Func1.class);
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "993b452e6eaf0b42ab6bad58a8b4d5e4", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "993b452e6eaf0b42ab6bad58a8b4d5e4", new Class[]{Object.class}, Object.class);
        }
        // The cast assumes the value is a Throwable, which holds when this runs as an
        // onErrorReturn function. Unpatched, the fallback is null, so the stream emits null in
        // place of the error.
        return InsuranceProductModel.fallbackOnError((Throwable) obj);
    }
}
