/*
 * Predicate that keeps only the START lifecycle event; LifecycleGate filters the shared lifecycle
 * stream with it and takes the first match to end an item's delay.
 */
package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IsStartEvent implements rx.functions.Func1<com.trello.rxlifecycle.android.ActivityEvent, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LifecycleGate gate;

    public IsStartEvent(LifecycleGate lifecycleGate) {
        this.gate = lifecycleGate;
    }

    @Override // rx.functions.Func1
    public Boolean call(com.trello.rxlifecycle.android.ActivityEvent event) {
        // If PatchProxy reports a registered redirect, its result is returned. Otherwise the
        // result is true only when the event is START, and any other event, including null, gives
        // false.
        return PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e4e47f7434aa1fa329fed506ea354bb8", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.ActivityEvent.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e4e47f7434aa1fa329fed506ea354bb8", new Class[]{com.trello.rxlifecycle.android.ActivityEvent.class}, Boolean.class) : Boolean.valueOf(event == com.trello.rxlifecycle.android.ActivityEvent.START);
    }
}
