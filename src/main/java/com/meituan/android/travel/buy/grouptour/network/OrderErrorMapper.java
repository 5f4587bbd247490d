/*
 * RxJava function that swallows a Throwable and yields null typed as GroupTourOrderResponseData,
 * matching the role BaseInfoErrorMapper plays in onErrorReturn for the base-info request. Placed
 * in onErrorReturn, it ends the stream with a null item, so the subscriber sees null instead of an
 * error. One instance is made in the static block and returned by getInstance, and each method
 * defers to a PatchProxy hot patch when one is registered.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Turns a failed order request into a null result.
 */
public final class OrderErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a83b16481ef5d47889d938fc09621a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a83b16481ef5d47889d938fc09621a1", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da21fb3c3a1a6d626afafc3b2750d90f", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da21fb3c3a1a6d626afafc3b2750d90f", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "86a785b865c91feef9b76d55a1b949cb", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "86a785b865c91feef9b76d55a1b949cb", new Class[]{Object.class}, Object.class);
        }
        Throwable error = (Throwable) throwable;
        // The final check consults GroupTourOrderApi's patch hook, not this class's, so a patch
        // there can supply a substitute response; otherwise the error is discarded and null
        // returned.
        return PatchProxy.isSupport(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "11c48918da37200ae090880036e390e6", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourOrderResponseData.class) ? (GroupTourOrderResponseData) PatchProxy.accessDispatch(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "11c48918da37200ae090880036e390e6", new Class[]{Throwable.class}, GroupTourOrderResponseData.class) : null;
    }
}
