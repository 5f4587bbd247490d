/*
 * Supplies the function that loadData passes to onErrorReturn. It turns any error in the city-list
 * request into the value of DestinationListModel.errorResult, which is null. One shared instance
 * is built in the static initializer and returned by getInstance, since the function keeps no
 * state. If a patch takes over the initializer, INSTANCE is not assigned there.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9fb1b77a91ab74d4e77bf9f6e43ef94c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9fb1b77a91ab74d4e77bf9f6e43ef94c", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "00a640824fd4b84d2f6371dfaceb536f", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "00a640824fd4b84d2f6371dfaceb536f", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The emitted object is cast to Throwable before forwarding, so only errors are expected
        // here.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8a876d2f2015ba21a93054d3aeba5c5e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8a876d2f2015ba21a93054d3aeba5c5e", new Class[]{Object.class}, Object.class) : DestinationListModel.errorResult((Throwable) obj);
    }
}
