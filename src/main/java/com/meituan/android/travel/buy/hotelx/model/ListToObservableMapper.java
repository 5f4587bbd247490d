package com.meituan.android.travel.buy.hotelx.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Stateless mapper, shared through one instance. It hands a List to rx.d.a as an Iterable.
 */
public final class ListToObservableMapper implements rx.functions.g {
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

    public static rx.functions.g getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "efa4e423355dea91316068892346daf7", 4611686018427387904L, new Class[0], rx.functions.g.class) ? (rx.functions.g) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "efa4e423355dea91316068892346daf7", new Class[0], rx.functions.g.class) : INSTANCE;
    }

    @Override // rx.functions.g
    public final Object call(Object obj) {
        // The List cast is the one that binds. Any other Iterable, such as a Set, throws
        // ClassCastException even though rx.d.a takes an Iterable.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f4670aa163895934d0f74baf6a76f459", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f4670aa163895934d0f74baf6a76f459", new Class[]{Object.class}, Object.class) : rx.d.a((Iterable) ((List) obj));
    }
}
