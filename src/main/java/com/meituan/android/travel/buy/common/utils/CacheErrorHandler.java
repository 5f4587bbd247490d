/*
 * Singleton Action1 passed as the error callback when saveUserCache subscribes, so a failure while
 * serializing or writing the cache ends here instead of reaching RxJava's missing-onError
 * handling. Unless a patch is registered, the Throwable is dropped and nothing else happens.
 */
package com.meituan.android.travel.buy.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CacheErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block; getInstance hands out this stateless handler.
     */
    private static CacheErrorHandler INSTANCE;

    public static Action1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc680f600edefb8c91483448d8641e08", 4611686018427387904L, new Class[0], Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc680f600edefb8c91483448d8641e08", new Class[0], Action1.class);
        }
        return INSTANCE;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e08f1a93fa4ea9651a99367954980df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e08f1a93fa4ea9651a99367954980df", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new CacheErrorHandler();
        }
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8db32576f84eb3c0592aed22c8aa8b30", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8db32576f84eb3c0592aed22c8aa8b30", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item is a Throwable because this action runs as onError; it goes to a patch on
            // BuyUserCacheHelper's changeQuickRedirect if one is present.
            Throwable throwable = (Throwable) obj;
            // errors while writing the cache are ignored
            if (PatchProxy.isSupport(new Object[]{throwable}, null, BuyUserCacheHelper.changeQuickRedirect, true, "2aeaf7d4dbfab2bbf70ff4e75a70ed42", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, null, BuyUserCacheHelper.changeQuickRedirect, true, "2aeaf7d4dbfab2bbf70ff4e75a70ed42", new Class[]{Throwable.class}, Void.TYPE);
            }
        }
    }
}
