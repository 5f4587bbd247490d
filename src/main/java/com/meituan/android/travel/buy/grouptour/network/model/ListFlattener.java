package com.meituan.android.travel.buy.grouptour.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Takes a List and passes it on as an Iterable to Observable.from. It keeps no state, so one instance built at
 * class load is shared.
 */
public final class ListFlattener implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ListFlattener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f51feb3fb75610b9481004daf53063b6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f51feb3fb75610b9481004daf53063b6", new Class[0], void.class);
        } else {
            instance = new ListFlattener();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e3f77cd7eba47e5028211edab4852e1", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e3f77cd7eba47e5028211edab4852e1", new Class[0], Func1.class) : instance;
    }

    /**
     * The cast to List comes first. A non-List Iterable, such as a Set, is rejected with
     * ClassCastException even though Observable.from only needs an Iterable.
     */
    public final Object call(Object list) {
        return PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1f2eedf8653739762546e176052fc11e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1f2eedf8653739762546e176052fc11e", new Class[]{Object.class}, Object.class) : Observable.from((Iterable) (List) list);
    }
}
