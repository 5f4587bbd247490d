/*
 * Maps a failed scenic spot request to a fallback value. ScenicSpotInfoModel.loadData passes the
 * shared instance to onErrorReturn, so an error becomes whatever
 * ScenicSpotInfoModel.toFallbackBean returns, which is null when no patch is active.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorFallbackFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block and returned by getInstance. The function keeps no state, so
     * one copy can be reused across requests.
     */
    private static ErrorFallbackFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e08f5be995a3c6d9838e063d0ba3785b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e08f5be995a3c6d9838e063d0ba3785b", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorFallbackFunc();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b0a62474aec30d7b91171b9d44dda04", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b0a62474aec30d7b91171b9d44dda04", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Receives the Throwable that ended the upstream. The cast throws ClassCastException for any
     * other argument.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "14dd80946301f2aeabb9e1d3a76ec6e9", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "14dd80946301f2aeabb9e1d3a76ec6e9", new Class[]{Object.class}, Object.class);
        }
        return ScenicSpotInfoModel.toFallbackBean((Throwable) obj);
    }
}
