/*
 * Provides one shared RxJava Func1 that turns a Throwable into a replacement value by calling
 * TravelPoiDetailKingFragment.fallbackShelfDataOnError. The static initializer builds the instance
 * once and getInstance returns it. The class holds nothing but the hook and the instance, so one
 * object can serve every stream. call casts its input to Throwable, so it belongs where the
 * function receives an error.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableLogger implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ThrowableLogger INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f82ab27bc6778a38d87535d258586e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f82ab27bc6778a38d87535d258586e33", new Class[0], Void.TYPE);
        } else {
            // Single instance created at class load, unless the hook takes over initialization.
            INSTANCE = new ThrowableLogger();
        }
    }

    public static Func1 getInstance() {
        // Returns the shared instance unless the hook supplies its own Func1.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "723c3da59ee4f832f044522061da99c7", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "723c3da59ee4f832f044522061da99c7", new Class[0], Func1.class) : INSTANCE;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "39060175db644b3a50e6662db92f3090", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "39060175db644b3a50e6662db92f3090", new Class[]{Object.class}, Object.class);
        }
        // The result is the value from fallbackShelfDataOnError, not the error itself. A
        // non-Throwable argument fails with ClassCastException.
        return TravelPoiDetailKingFragment.fallbackShelfDataOnError((Throwable) obj);
    }
}
