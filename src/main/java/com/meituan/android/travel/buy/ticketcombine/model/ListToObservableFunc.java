/*
 * Provides the flattening step of the holiday stream in TicketCombineModel.getObsList. The holiday
 * fetch emits whole lists. Used with flatMap, this function turns each list into an Observable
 * that emits its elements one at a time, so the filter and reduce steps after it can handle
 * holidays singly. A single instance is created at class load and returned by getInstance.
 */
package com.meituan.android.travel.buy.ticketcombine.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class ListToObservableFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ListToObservableFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2377b087847a5541bb05609c70124d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2377b087847a5541bb05609c70124d8", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ListToObservableFunc();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "221f561470d5661a94b78d5ab6750234", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "221f561470d5661a94b78d5ab6750234", new Class[0], Func1.class) : INSTANCE;
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "c7c9a8f5a80e45a92d212561cbc24972", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "c7c9a8f5a80e45a92d212561cbc24972", new Class[]{Object.class}, Object.class);
        }
        // A value that is not a List fails the cast, and the error reaches the onErrorReturn at
        // the end of the chain. An empty list completes without emitting anything.
        return rx.Observable.from((Iterable) ((List) value));
    }
}
