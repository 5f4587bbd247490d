package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Stateless mapper, shared through one instance. It hands a List to rx.Observable.from as an Iterable.
 */
public final class ListToObservableMapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ListToObservableMapper INSTANCE;

    static {
        // INSTANCE is assigned only when PatchProxy does not take the call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d4283278947acdcb5aaf651f5d6ea8f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d4283278947acdcb5aaf651f5d6ea8f3", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ListToObservableMapper();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "efa4e423355dea91316068892346daf7", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "efa4e423355dea91316068892346daf7", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        // The List cast is the one that binds. Any other Iterable, such as a Set, throws
        // ClassCastException even though rx.Observable.from takes an Iterable.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f4670aa163895934d0f74baf6a76f459", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f4670aa163895934d0f74baf6a76f459", new Class[]{Object.class}, Object.class) : rx.Observable.from((Iterable) ((List) obj));
    }
}
