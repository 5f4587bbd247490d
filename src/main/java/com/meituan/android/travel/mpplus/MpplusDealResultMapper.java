/*
 * A stateless rx Func1 that unwraps an MpplusDealResult envelope into the MpplusDeal it carries.
 * The static initializer creates one shared instance and getInstance hands it out. The static
 * block, getInstance and call each consult PatchProxy before their own body.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.android.travel.mpplus.bean.MpplusDealResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MpplusDealResultMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static block, and only when no redirect applies there. If that block is
     * redirected, this stays null and getInstance returns null unless its own redirect supplies a
     * value.
     */
    private static MpplusDealResultMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8385eda587d5fc49283b5cc10332789a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8385eda587d5fc49283b5cc10332789a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new MpplusDealResultMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f9a9d7df8fcd50e82663821daa1e31d", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f9a9d7df8fcd50e82663821daa1e31d", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The input must be an MpplusDealResult. Anything else throws ClassCastException, and a
        // null input throws NullPointerException on getData. An envelope whose data is missing
        // maps to null.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "345edf4405f3c38677a8b43cafb07f71", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "345edf4405f3c38677a8b43cafb07f71", new Class[]{Object.class}, Object.class) : ((MpplusDealResult) obj).getData();
    }
}
