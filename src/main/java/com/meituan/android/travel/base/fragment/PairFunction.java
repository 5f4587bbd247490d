/*
 * Pairs any first value with a FragmentEvent as the second, packaged as an rx Func2 that can go
 * wherever a two-argument rx function is expected. One instance is created in the static
 * initializer and returned by getInstance. call holds no state and builds a fresh
 * android.util.Pair each time.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * With raw Func2 typing, a wrong second argument is caught only at run time by the cast inside
 * call, not at compile time.
 */
public final class PairFunction
        implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the unpatched path of class initialization and never reassigned afterwards.
     */
    private static PairFunction INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f9b4d4ea0a617db4ae995906d9039d4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f9b4d4ea0a617db4ae995906d9039d4d", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PairFunction();
        }
    }

    /**
     * A registered Robust patch for this method can return its own Func2 instead of the cached
     * instance.
     */
    public static rx.functions.Func2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3da5f3dcfa4c75cf5a44d2249b9ce0a2", 4611686018427387904L, new Class[0], rx.functions.Func2.class)) {
            return (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3da5f3dcfa4c75cf5a44d2249b9ce0a2", new Class[0], rx.functions.Func2.class);
        }
        return INSTANCE;
    }

    public Object call(Object first, Object second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "7365ea48670315b208cf4b37f44e29f2", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "7365ea48670315b208cf4b37f44e29f2", new Class[]{Object.class, Object.class}, Object.class);
        }
        // The second value must be a com.trello.rxlifecycle.android.FragmentEvent or null, else ClassCastException;
        // the first is stored unchanged.
        return new Pair(first, (com.trello.rxlifecycle.android.FragmentEvent) second);
    }
}
