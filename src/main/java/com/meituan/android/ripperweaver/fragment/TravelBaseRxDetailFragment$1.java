package com.meituan.android.ripperweaver.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * The transformer returned by avoidStateLoss. Each call wraps one source in its own chain around
 * this fragment.
 */
public final class TravelBaseRxDetailFragment$1 implements Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBaseRxDetailFragment fragment;

    public TravelBaseRxDetailFragment$1(TravelBaseRxDetailFragment travelBaseRxDetailFragment) {
        this.fragment = travelBaseRxDetailFragment;
    }

    public final Object call(Object obj) {
        Observable originSource = (Observable) obj;
        if (PatchProxy.isSupport(new Object[]{originSource}, this, changeQuickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", 4611686018427387904L, new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{originSource}, this, changeQuickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", new Class[]{Observable.class}, Observable.class);
        }
        TravelBaseRxDetailFragment fragment = this.fragment;
        // One event stream is taken from lifecycleSubject and handed to both the pairing step and
        // the gate, so both read the same source.
        final Observable lifeSubject = (PatchProxy.isSupport(new Object[0], fragment, TravelBaseRxDetailFragment.changeQuickRedirect, false,
                "a207e12a49beed4599265cb2af2862aa", 4611686018427387904L, new Class[0], Observable.class)
                ? (Observable) PatchProxy.accessDispatch(new Object[0], fragment, TravelBaseRxDetailFragment.changeQuickRedirect, false,
                "a207e12a49beed4599265cb2af2862aa", new Class[0], Observable.class) : fragment.lifecycleSubject.asObservable()).replay(1).refCount();
        // The chain pairs items with the latest event, gates them on b.d, and unwraps them. It
        // then passes through bindToLifecycle as its last step.
        return originSource.observeOn(AndroidSchedulers.mainThread()).withLatestFrom(lifeSubject, new TravelBaseRxDetailFragment$1$3(this))
                .concatMap(new TravelBaseRxDetailFragment$1$2(this, lifeSubject)).map(new TravelBaseRxDetailFragment$1$1(this))
                .compose(this.fragment.bindToLifecycle());
    }
}
