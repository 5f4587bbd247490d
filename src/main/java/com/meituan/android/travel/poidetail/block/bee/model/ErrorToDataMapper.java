/*
 * Singleton Rx Func1 that turns a Throwable into whatever TravelPoiBeeHiveModel.errorToData
 * returns. It is used with onErrorReturn, so a failed load emits that value instead of an error.
 */
package com.meituan.android.travel.poidetail.block.bee.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ErrorToDataMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer unless that initializer is redirected; getInstance
     * returns this shared object.
     */
    private static ErrorToDataMapper INSTANCE;

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83ab28ffaaa9ac3d947abeca7f291c27", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "83ab28ffaaa9ac3d947abeca7f291c27", new Class[0], Func1.class) : INSTANCE;
    }

    /**
     * Casts the argument to Throwable, as onErrorReturn passes the error here. Any other non-null
     * type throws ClassCastException.
     */
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "101457feaa0e3fdc4676addc0bfbd795", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "101457feaa0e3fdc4676addc0bfbd795", new Class[]{Object.class}, Object.class) : TravelPoiBeeHiveModel.errorToData((Throwable) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "33f0448774b1e0ddd328d1d74979f17b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "33f0448774b1e0ddd328d1d74979f17b", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToDataMapper();
        }
    }
}
