package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Predicate that LifecycleGate uses to pick events out of the lifecycle stream.
 */
public final class IsStartEvent implements rx.functions.g<com.trello.rxlifecycle.a, Boolean> {
    public static ChangeQuickRedirect patchRedirect;
    public final LifecycleGate gate;

    public IsStartEvent(LifecycleGate lifecycleGate) {
        this.gate = lifecycleGate;
    }

    @Override // rx.functions.g
    public Boolean call(com.trello.rxlifecycle.a event) {
        // Identity check. It is true only for the exact event that onStart emits, and false for
        // every other event and for null.
        return PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "e4e47f7434aa1fa329fed506ea354bb8", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.a.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "e4e47f7434aa1fa329fed506ea354bb8", new Class[]{com.trello.rxlifecycle.a.class}, Boolean.class) : Boolean.valueOf(event == com.trello.rxlifecycle.a.b);
    }
}
