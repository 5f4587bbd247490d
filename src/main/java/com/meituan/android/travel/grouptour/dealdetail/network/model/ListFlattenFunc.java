/*
 * Each List passed to call becomes an Observable that emits its elements and then completes. The
 * static initializer creates the instance that getInstance returns. A PatchProxy patch for any of
 * these methods, when present, runs in place of the body.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless Func1 that hands a List on to rx.Observable.from as an Iterable; one shared instance serves all
 * callers.
 */
public final class ListFlattenFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once during class initialization; the JVM guarantees that step runs a single time.
     */
    private static ListFlattenFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70717d1663510e1eb9d56bfa279addd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70717d1663510e1eb9d56bfa279addd2", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ListFlattenFunc();
        }
    }

    @Override
    public Object call(final Object list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "90bc14ec416154d0d28bc096ea9bf501", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "90bc14ec416154d0d28bc096ea9bf501", new Class[]{Object.class}, Object.class);
        }
        // For a list [a, b, c] the result emits a, b, c in iteration order and then completes. An
        // empty list yields an Observable that completes without emitting anything. Input that is
        // not a List fails the cast with ClassCastException. Elements are read when the Observable
        // is subscribed, not at this call.
        return rx.Observable.from((Iterable) (List) list);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8e0a72c4337f5e177714e26516b66603", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8e0a72c4337f5e177714e26516b66603", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
