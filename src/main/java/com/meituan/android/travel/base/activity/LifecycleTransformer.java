/*
 * Builds the chain that bindLifecycle applies to an observable. Items move to the main thread and
 * are paired with the latest activity lifecycle event by PairZipper. They are held by
 * LifecycleGate until the activity is started, then unwrapped by PairFirstExtractor. The whole
 * chain stops at DESTROY. Every step reads the same activity's lifecycleSubject.
 */
package com.meituan.android.travel.base.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LifecycleTransformer implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RxLifecycleActivity activity;

    public LifecycleTransformer(RxLifecycleActivity rxLifecycleActivity) {
        this.activity = rxLifecycleActivity;
    }

    @Override
    public Object call(Object obj) {
        rx.Observable source = (rx.Observable) obj;
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "f7cb16cffa49d1192560678f2eb7d88c", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "f7cb16cffa49d1192560678f2eb7d88c", new Class[]{rx.Observable.class}, rx.Observable.class);
        }
        // The activity's subject, or a patch redirect's observable, is shared, so the pairing step
        // and every gate wait use one upstream subscription.
        rx.Observable lifecycle = (PatchProxy.isSupport(new Object[0], this.activity, RxLifecycleActivity.changeQuickRedirect, false, "31ee686c4332fae3d06df0253b2a3547", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], this.activity, RxLifecycleActivity.changeQuickRedirect, false, "31ee686c4332fae3d06df0253b2a3547", new Class[0], rx.Observable.class) : this.activity.lifecycleSubject.asObservable()).share();
        // withLatestFrom drops any source item that arrives before the lifecycle stream has
        // produced an event. Every later item carries the most recent event, such as RESUME.
        rx.Observable gated = source.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, new PairZipper(this)).delay(new LifecycleGate(this, lifecycle)).map(new PairFirstExtractor(this));
        com.trello.rxlifecycle.android.ActivityEvent destroyEvent = com.trello.rxlifecycle.android.ActivityEvent.DESTROY;
        // bindUntilEvent completes the chain as soon as the subject emits DESTROY, dropping items
        // that are still delayed.
        return gated.compose(PatchProxy.isSupport(new Object[]{destroyEvent}, this.activity, RxLifecycleActivity.changeQuickRedirect, false, "4a49e92b8196a7110fe7c2e6f5b3a4ad", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.ActivityEvent.class}, rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[]{destroyEvent}, this.activity, RxLifecycleActivity.changeQuickRedirect, false, "4a49e92b8196a7110fe7c2e6f5b3a4ad", new Class[]{com.trello.rxlifecycle.android.ActivityEvent.class}, rx.Observable.Transformer.class) : com.trello.rxlifecycle.RxLifecycle.bindUntilEvent(this.activity.lifecycleSubject, destroyEvent));
    }
}
