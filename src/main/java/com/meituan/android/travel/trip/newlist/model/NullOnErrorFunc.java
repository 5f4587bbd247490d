/*
 * Error handler passed to onErrorReturn in CategoryDataModel.loadData. It replaces any error from
 * the category request with the result of CategoryDataModel.emptyOnError, which is null. One
 * shared instance is created when the class initialises and is returned by getInstance.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class NullOnErrorFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block; getInstance hands back this object instead of creating a new
     * one.
     */
    private static NullOnErrorFunc instance;

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5e6681017983d182da8938a758188f9", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c5e6681017983d182da8938a758188f9", new Class[0], Func1.class) : instance;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c27367310d1820d5e9e0732fc04dce9d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c27367310d1820d5e9e0732fc04dce9d", new Class[0], void.class);
        } else {
            instance = new NullOnErrorFunc();
        }
    }

    @Override
    public final Object call(Object obj) {
        // The argument is cast to Throwable before being passed to emptyOnError, so any other type
        // throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5e9634c468d156d9df41f33929c38d1e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5e9634c468d156d9df41f33929c38d1e", new Class[]{Object.class}, Object.class) : CategoryDataModel.emptyOnError((Throwable) obj);
    }
}
