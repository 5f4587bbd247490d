/*
 * flatMap function for BookingSessionLoader.loadData that turns each holiday list into a stream of
 * its entries. This lets the filter and reduce that follow handle one holiday at a time.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class ListFlattener implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ListFlattener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec7b208c616b7e2ecdafb23161d5d09f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec7b208c616b7e2ecdafb23161d5d09f", new Class[0], Void.TYPE);
        } else {
            instance = new ListFlattener();
        }
    }

    /**
     * Returned raw so that it fits the flatMap placed after YearToHolidays, whose output is also a
     * raw Observable.
     */
    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70cceebe422d42f97d94692ea4427841", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70cceebe422d42f97d94692ea4427841", new Class[0], Func1.class);
        }
        return instance;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "91ad343be47378a0e13b2a9ae466889c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "91ad343be47378a0e13b2a9ae466889c", new Class[]{Object.class}, Object.class);
        }
        // Casts the emission to List and emits its items in order. An empty list adds nothing, and
        // if every list is empty, reduce still emits its empty seed map.
        return Observable.from((Iterable) ((List) obj));
    }
}
