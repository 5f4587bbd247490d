/*
 * Decides, for each item paired with the latest lifecycle event, what the delay operator waits on
 * before releasing that item. The returned observable's first emission is the release signal. It
 * is an immediate START when the pair's event shows the activity started, or otherwise the first
 * START that later appears on the shared lifecycle stream.
 */
package com.meituan.android.travel.base.activity;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LifecycleGate implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The shared lifecycle observable built in LifecycleTransformer; subscribing to it again here
     * is how an item waits for a later START.
     */
    public final rx.Observable source;
    public final LifecycleTransformer transformer;

    public LifecycleGate(LifecycleTransformer lifecycleTransformer, rx.Observable dVar) {
        this.transformer = lifecycleTransformer;
        this.source = dVar;
    }

    // Between START and STOP the item passes at once; otherwise it waits for the next START event.
    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // This compares enum order, and ActivityEvent runs CREATE, START, RESUME, PAUSE, STOP,
        // DESTROY. So START, RESUME and PAUSE release at once, while CREATE, STOP and DESTROY
        // wait. take(1) ends the wait after a single START, so the item is emitted once.
        return PatchProxy.isSupport(new Object[]{(Pair) obj}, this, changeQuickRedirect, false, "e351818ab3af1c0333279dc3cb141b40", 4611686018427387904L, new Class[]{Pair.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{(Pair) obj}, this, changeQuickRedirect, false, "e351818ab3af1c0333279dc3cb141b40", new Class[]{Pair.class}, rx.Observable.class) : ((com.trello.rxlifecycle.android.ActivityEvent) ((Pair) obj).second).compareTo(com.trello.rxlifecycle.android.ActivityEvent.START) >= 0 && ((com.trello.rxlifecycle.android.ActivityEvent) ((Pair) obj).second).compareTo(com.trello.rxlifecycle.android.ActivityEvent.STOP) < 0 ? rx.Observable.just(com.trello.rxlifecycle.android.ActivityEvent.START) : this.source.filter(new IsStartEvent(this)).take(1);
    }
}
