/*
 * Builds an android.util.Pair from two values, with a FragmentEvent in the second slot, as an rx
 * Func2. One stateless instance is made at class load and reused through getInstance. Each call
 * allocates a new Pair, so no result object is shared between calls. Its call body matches
 * PairFunction's.
 */
package com.meituan.android.travel.base.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Func2 is implemented raw, so the compiler checks nothing about the two inputs. The cast in call
 * is the only type check performed.
 */
public final class PairFactory
        implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PairFactory INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6bc791e0edbc66f356a56330427a86a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6bc791e0edbc66f356a56330427a86a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PairFactory();
        }
    }

    /**
     * Returns the shared instance unless a Robust patch registered for this method supplies a
     * different Func2.
     */
    public static rx.functions.Func2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e66c817f2d07ec53cb63672a4fd056b", 4611686018427387904L, new Class[0], rx.functions.Func2.class)) {
            return (rx.functions.Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e66c817f2d07ec53cb63672a4fd056b", new Class[0], rx.functions.Func2.class);
        }
        return INSTANCE;
    }

    public Object call(Object first, Object second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "3ce6d3baedc098d819b02cf3474e41f7", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "3ce6d3baedc098d819b02cf3474e41f7", new Class[]{Object.class, Object.class}, Object.class);
        }
        // The second value must be a com.trello.rxlifecycle.android.FragmentEvent or null, else ClassCastException;
        // the first is stored as given.
        return new Pair(first, (com.trello.rxlifecycle.android.FragmentEvent) second);
    }
}
