package com.meituan.android.travel.base.activity;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LifecycleGate implements rx.functions.g {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the lifecycle stream passed in by LifecycleTransformer, not the item stream.
     */
    public final rx.d source;
    public final LifecycleTransformer transformer;

    public LifecycleGate(LifecycleTransformer lifecycleTransformer, rx.d dVar) {
        this.transformer = lifecycleTransformer;
        this.source = dVar;
    }

    // Between START and STOP the item passes at once; otherwise it waits for the next START event.
    @Override // rx.functions.g
    public Object call(Object obj) {
        // Example: paired with the onResume event, it returns one onStart event at once. Paired
        // with the onStop or onDestroy event, it returns the lifecycle stream narrowed by
        // IsStartEvent.
        return PatchProxy.isSupport(new Object[]{(Pair) obj}, this, patchRedirect, false, "e351818ab3af1c0333279dc3cb141b40", 4611686018427387904L, new Class[]{Pair.class}, rx.d.class) ? (rx.d) PatchProxy.accessDispatch(new Object[]{(Pair) obj}, this, patchRedirect, false, "e351818ab3af1c0333279dc3cb141b40", new Class[]{Pair.class}, rx.d.class) : ((com.trello.rxlifecycle.a) ((Pair) obj).second).compareTo(com.trello.rxlifecycle.a.b) >= 0 && ((com.trello.rxlifecycle.a) ((Pair) obj).second).compareTo(com.trello.rxlifecycle.a.e) < 0 ? rx.d.a(com.trello.rxlifecycle.a.b) : this.source.c(new IsStartEvent(this)).c(1);
    }
}
