/*
 * Error-to-null function for GroupTourOrderResponseData with the same behavior as
 * OrderErrorMapper; only the PatchProxy keys its checks use differ, so a hot patch can change one
 * without the other. Used in onErrorReturn, it replaces an error with a single null item and
 * normal completion. The shared instance comes from the static block through getInstance.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Turns a failed order request into a null result.
 */
public final class OrderErrorMapperV2 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static OrderErrorMapperV2 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cd42da95ae13534cec183834c8cf4f64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cd42da95ae13534cec183834c8cf4f64", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new OrderErrorMapperV2();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3a01c7dd8eb40f97ea34f1b08613670c", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3a01c7dd8eb40f97ea34f1b08613670c", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "83df32cdf74ecff95f4d9ae1deb9b4be", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "83df32cdf74ecff95f4d9ae1deb9b4be", new Class[]{Object.class}, Object.class);
        }
        // The cast relies on RxJava handing a Throwable to an onErrorReturn function.
        Throwable error = (Throwable) throwable;
        // This check goes to GroupTourOrderApi's hook rather than this class's; when no patch
        // answers it, the error is dropped and null returned, so the cause is lost to subscribers.
        return PatchProxy.isSupport(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "cd743bf1d1c194dda812e7e7b332d093", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourOrderResponseData.class) ? (GroupTourOrderResponseData) PatchProxy.accessDispatch(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "cd743bf1d1c194dda812e7e7b332d093", new Class[]{Throwable.class}, GroupTourOrderResponseData.class) : null;
    }
}
