package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Built by bindLifecycle. It pairs each item of a stream with lifecycle events, passes the pairs
 * through LifecycleGate, and ties the stream to the onDestroy event.
 */
public final class LifecycleTransformer implements rx.d.c {
    public static ChangeQuickRedirect patchRedirect;
    public final RxLifecycleActivity activity;

    public LifecycleTransformer(RxLifecycleActivity rxLifecycleActivity) {
        this.activity = rxLifecycleActivity;
    }

    @Override
    public Object call(Object obj) {
        rx.d source = (rx.d) obj;
        if (PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "f7cb16cffa49d1192560678f2eb7d88c", 4611686018427387904L, new Class[]{rx.d.class}, rx.d.class)) {
            return (rx.d) PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "f7cb16cffa49d1192560678f2eb7d88c", new Class[]{rx.d.class}, rx.d.class);
        }
        // The lifecycle stream comes from the same subject that the activity's callbacks feed.
        rx.d lifecycle = (PatchProxy.isSupport(new Object[0], this.activity, RxLifecycleActivity.patchRedirect2, false, "31ee686c4332fae3d06df0253b2a3547", 4611686018427387904L, new Class[0], rx.d.class) ? (rx.d) PatchProxy.accessDispatch(new Object[0], this.activity, RxLifecycleActivity.patchRedirect2, false, "31ee686c4332fae3d06df0253b2a3547", new Class[0], rx.d.class) : this.activity.lifecycleSubject.c()).k();
        // PairZipper puts the item first and the event second. LifecycleGate reads the event, and
        // PairFirstExtractor strips it again so subscribers get the bare item.
        rx.d gated = source.a(rx.android.schedulers.a.a()).a(lifecycle, new PairZipper(this)).b(new LifecycleGate(this, lifecycle)).f(new PairFirstExtractor(this));
        // This is the event that onDestroy emits.
        com.trello.rxlifecycle.a destroyEvent = com.trello.rxlifecycle.a.f;
        return gated.a(PatchProxy.isSupport(new Object[]{destroyEvent}, this.activity, RxLifecycleActivity.patchRedirect2, false, "4a49e92b8196a7110fe7c2e6f5b3a4ad", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.a.class}, rx.d.c.class) ? (rx.d.c) PatchProxy.accessDispatch(new Object[]{destroyEvent}, this.activity, RxLifecycleActivity.patchRedirect2, false, "4a49e92b8196a7110fe7c2e6f5b3a4ad", new Class[]{com.trello.rxlifecycle.a.class}, rx.d.c.class) : com.trello.rxlifecycle.c.a(this.activity.lifecycleSubject, destroyEvent));
    }
}
