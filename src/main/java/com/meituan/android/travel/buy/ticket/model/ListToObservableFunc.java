/*
 * Turns a List into an Observable that emits its elements one by one, so that flatMap in loadData
 * can split a fetched holiday list into single holidays.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Keeps no state, so one instance is shared across every pipeline.
 */
public final class ListToObservableFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ListToObservableFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb644913908b5750d9a6df822574c481", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb644913908b5750d9a6df822574c481", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ListToObservableFunc();
        }
    }

    public final Object call(Object value) {
        // rx.Observable.from emits the list items in order and then completes. An empty list
        // completes at once, so reduce downstream sees no items and emits only its seed map. A
        // value that is not a List raises ClassCastException.
        return PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "8e9db5a75bba9d91502f33e041425958", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "8e9db5a75bba9d91502f33e041425958", new Class[]{Object.class}, Object.class) : rx.Observable.from((Iterable) (List) value);
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a5784c0094250ed2f949e5b03eee3395", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a5784c0094250ed2f949e5b03eee3395", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }
}
