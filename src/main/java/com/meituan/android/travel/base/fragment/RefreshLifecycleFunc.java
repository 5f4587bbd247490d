/*
 * Shared Func1 that casts each item to a fragment lifecycle event and returns whatever
 * TravelBaseRxRefreshFragment.isStarted yields for it. One instance is built in the static
 * initializer and handed out by getInstance. Each method first asks PatchProxy whether a redirect
 * is installed on changeQuickRedirect; if so, it returns the dispatched result and skips its own
 * body.
 */
package com.meituan.android.travel.base.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RefreshLifecycleFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static RefreshLifecycleFunc instance;

    static {
        // When the redirect takes over the static initializer, instance is never assigned here, so
        // getInstance returns null unless its own redirect supplies a value.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "87b8124e9e0f83b4b672e671185fa82a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "87b8124e9e0f83b4b672e671185fa82a", new Class[0], Void.TYPE);
        } else {
            instance = new RefreshLifecycleFunc();
        }
    }

    /**
     * Returns the same shared object on every call, so any number of Rx chains can reuse it
     * without new allocations.
     */
    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "717fbd2614ceab3db46f7360a71cfe17", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "717fbd2614ceab3db46f7360a71cfe17", new Class[0], Func1.class) : instance;
    }

    /**
     * Keeps no state of its own, so one instance can serve many subscriptions at once.
     */
    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5c9065df5d3a73213056b9ac89fdce69", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5c9065df5d3a73213056b9ac89fdce69", new Class[]{Object.class}, Object.class);
        }
        // Input must be a com.trello.rxlifecycle.android.FragmentEvent; any other type throws ClassCastException.
        return TravelBaseRxRefreshFragment.isStarted((com.trello.rxlifecycle.android.FragmentEvent) obj);
    }
}
