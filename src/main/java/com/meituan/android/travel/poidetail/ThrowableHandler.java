/*
 * Provides one shared RxJava Func1 that turns a Throwable into a replacement value by calling
 * TravelPoiDetailKingFragment.fallbackHeaderImage. The static initializer builds the instance once
 * and getInstance returns it. The class has no fields besides the hook and the instance, so
 * sharing it across streams carries no state. call casts its input to Throwable, so it belongs
 * where the function receives an error.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ThrowableHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6994fd7780b09c825b3683126e9b3a3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6994fd7780b09c825b3683126e9b3a3d", new Class[0], Void.TYPE);
        } else {
            // Single instance created at class load, unless the hook takes over initialization.
            INSTANCE = new ThrowableHandler();
        }
    }

    public static Func1 getInstance() {
        // Returns the shared instance unless the hook supplies its own Func1.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a7f46135dc4131e735898c2b14a0a163", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a7f46135dc4131e735898c2b14a0a163", new Class[0], Func1.class) : INSTANCE;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7f82892798794b7f05d3bf93f5ed3d99", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7f82892798794b7f05d3bf93f5ed3d99", new Class[]{Object.class}, Object.class);
        }
        // Returns whatever fallbackHeaderImage builds from the error. A non-Throwable argument
        // fails with ClassCastException.
        return TravelPoiDetailKingFragment.fallbackHeaderImage((Throwable) obj);
    }
}
