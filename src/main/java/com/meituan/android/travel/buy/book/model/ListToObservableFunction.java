/*
 * Turns a List into an Observable of its elements, so the flatMap in loadBookData's holiday stream
 * can split each list the fetcher emits into separate holidays for filtering and reducing. One
 * shared instance is created when the class loads.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class ListToObservableFunction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance, set only in the static block.
     */
    private static ListToObservableFunction INSTANCE;

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55dc662ed83f0f654f04e2d5a1e38f40", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55dc662ed83f0f654f04e2d5a1e38f40", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    /**
     * Observable.from emits the elements in list order and then completes, and an empty list adds
     * nothing. A non-List argument fails the cast and errors the stream, which onErrorReturn then
     * replaces.
     */
    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ea39dfed83b5f6ad7d9d55d81d65d6e1", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ea39dfed83b5f6ad7d9d55d81d65d6e1", new Class[]{Object.class}, Object.class);
        }
        return rx.Observable.from((Iterable) ((List) obj));
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a139d5f7615123717df665ed25f7f91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a139d5f7615123717df665ed25f7f91", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ListToObservableFunction();
        }
    }
}
