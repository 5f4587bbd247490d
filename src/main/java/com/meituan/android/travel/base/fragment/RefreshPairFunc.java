/*
 * Shared Func1 that casts each item to android.util.Pair and returns whatever
 * TravelBaseRxRefreshFragment.getFirst yields for it. The single instance is created at class load
 * and returned by getInstance. Both methods defer to PatchProxy first and run their own body only
 * when no redirect is installed.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RefreshPairFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block below and never replaced afterwards.
     */
    private static RefreshPairFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ec3a55d051654dbf6693726f4f3d70c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ec3a55d051654dbf6693726f4f3d70c", new Class[0], Void.TYPE);
        } else {
            instance = new RefreshPairFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c0a51c3341c378a00586f9ec459b669b", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c0a51c3341c378a00586f9ec459b669b", new Class[0], Func1.class) : instance;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1a8be96b63a130189b161500d0256d6f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1a8be96b63a130189b161500d0256d6f", new Class[]{Object.class}, Object.class);
        }
        // Any input that is not an android.util.Pair throws ClassCastException before getFirst
        // runs.
        return TravelBaseRxRefreshFragment.getFirst((Pair) obj);
    }
}
