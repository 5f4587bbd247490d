/*
 * Supplies the onErrorReturn function for the category request in CategoryListModel. A single
 * instance is created in the static initialiser, and it maps any Throwable to the result of
 * CategoryListModel.emptyListOnError, which is null. It holds no state, so the same instance
 * serves every request.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class EmptyListOnError implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static EmptyListOnError instance;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The argument is cast to Throwable, which holds because onErrorReturn passes only the
        // error to this function.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2a18be44193842b94e8737b75b33017e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2a18be44193842b94e8737b75b33017e", new Class[]{Object.class}, Object.class) : CategoryListModel.emptyListOnError((Throwable) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff40e8a22c4271dcc28f8139bb1e5f18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff40e8a22c4271dcc28f8139bb1e5f18", new Class[0], Void.TYPE);
        } else {
            // Created once when the class loads; getInstance returns this same object on every
            // call.
            instance = new EmptyListOnError();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4d611b57131607c2b32025b125bb8c48", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4d611b57131607c2b32025b125bb8c48", new Class[0], Func1.class) : instance;
    }
}
