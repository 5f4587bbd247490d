/*
 * rx function that turns a List item into an Observable emitting that list's elements one by one,
 * in list order. One shared instance is created when the class loads and returned by getInstance.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ListToObservableFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the non-patch branch of the static initializer.
     */
    private static ListToObservableFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f28e1fe33fa598621802c3ce4621ff82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f28e1fe33fa598621802c3ce4621ff82", new Class[0], Void.TYPE);
        } else {
            instance = new ListToObservableFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        // Returns the same object on every call unless a patch answers instead.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ac4b4fd50251e56238fd11e5ec075ccf", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ac4b4fd50251e56238fd11e5ec075ccf", new Class[0], rx.functions.Func1.class) : instance;
    }

    /**
     * An empty list yields an Observable that emits nothing and completes, so downstream steps
     * then see no items.
     */
    @Override // rx.functions.Func1
    public final Object call(Object list) {
        // The List cast requires an actual List. A Set or other Iterable throws
        // ClassCastException, even though rx.Observable.from only receives it as an Iterable.
        return PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ce2ee9f6e7a55ab30d10a75e61ac82a7", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ce2ee9f6e7a55ab30d10a75e61ac82a7", new Class[]{Object.class}, Object.class) : rx.Observable.from((Iterable) (List) list);
    }
}
