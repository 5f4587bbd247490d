/*
 * Lets RxPlainDetailFragment.isStarted be passed wherever an rx Func1 is expected. One instance is
 * built when the class loads and is handed out by getInstance. Each call casts its argument to
 * FragmentEvent and returns whatever isStarted returns, keeping no state of its own between calls.
 */
package com.meituan.android.travel.base.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shared, stateless mapper from a com.trello.rxlifecycle.android.FragmentEvent value to the result of
 * RxPlainDetailFragment.isStarted.
 */
public final class LifecycleHandler
        implements rx.functions.Func1 {
    /**
     * This is the Robust hot-patch hook. When a patch is registered for a method,
     * PatchProxy.isSupport returns true and accessDispatch runs the patch in place of the body
     * that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LifecycleHandler INSTANCE;

    static {
        // Only the unpatched path assigns INSTANCE here, so the plain constructor runs at most
        // once per class load.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f45a3ecc20007353ea2575c6f8b3df3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f45a3ecc20007353ea2575c6f8b3df3", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LifecycleHandler();
        }
    }

    public static rx.functions.Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8fc2edefc4f52b2ef2e2406615cdfd5e", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8fc2edefc4f52b2ef2e2406615cdfd5e", new Class[0], rx.functions.Func1.class);
        }
        return INSTANCE;
    }

    /**
     * A non-null value that is not a FragmentEvent makes the cast throw ClassCastException before
     * isStarted is reached.
     */
    public Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "497db1aa6dd1d069f05223577ec4602f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "497db1aa6dd1d069f05223577ec4602f", new Class[]{Object.class}, Object.class);
        }
        return RxPlainDetailFragment.isStarted((com.trello.rxlifecycle.android.FragmentEvent) value);
    }
}
