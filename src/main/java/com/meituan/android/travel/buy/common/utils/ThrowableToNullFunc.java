/*
 * Provides one shared RxJava Func1 that turns any Throwable into a null BuyUserCacheData, so a
 * failure becomes an empty value instead of propagating. The instance is built once in the static
 * initializer and handed out by getInstance. call() lets a replacement registered on its own
 * redirect or on BuyUserCacheHelper's redirect supply another result.
 */
package com.meituan.android.travel.buy.common.utils;

import com.meituan.android.travel.buy.common.model.BuyUserCacheData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ThrowableToNullFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-call state, so the same object is safe to reuse for every getInstance() call.
     */
    private static ThrowableToNullFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ea9176a44a7625758b139bf88083b1b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ea9176a44a7625758b139bf88083b1b3", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableToNullFunc();
        }
    }

    public final Object call(Object object) {
        Object result;
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "4ccf50ada0527f61298a9d5b50859098", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            result = PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "4ccf50ada0527f61298a9d5b50859098", new Class[]{Object.class}, Object.class);
        } else {
            // The argument must be a Throwable, or this cast throws ClassCastException. The
            // Throwable itself is only passed on to a patch and is otherwise ignored.
            Throwable th = (Throwable) object;
            // Errors map to no cached data
            result = PatchProxy.isSupport(new Object[]{th}, null, BuyUserCacheHelper.changeQuickRedirect, true, "ae3dae644b6fb3aaa43e835247e44131", 4611686018427387904L, new Class[]{Throwable.class}, BuyUserCacheData.class) ? (BuyUserCacheData) PatchProxy.accessDispatch(new Object[]{th}, null, BuyUserCacheHelper.changeQuickRedirect, true, "ae3dae644b6fb3aaa43e835247e44131", new Class[]{Throwable.class}, BuyUserCacheData.class) : null;
        }
        return result;
    }

    /**
     * Returns the shared instance rather than allocating a new one for each use.
     */
    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "96b8f88bbefea407f6f2a2193967081e", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "96b8f88bbefea407f6f2a2193967081e", new Class[0], Func1.class) : instance;
    }
}
