package com.meituan.android.ripperweaver.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.a;
import rx.d;

/**
 * The transformer returned by avoidStateLoss. Each call wraps one source in its own chain around
 * this fragment.
 */
public final class TravelBaseRxDetailFragment$1 implements d.c {
    public static ChangeQuickRedirect quickRedirect;
    public final TravelBaseRxDetailFragment fragment;

    public TravelBaseRxDetailFragment$1(TravelBaseRxDetailFragment travelBaseRxDetailFragment) {
        this.fragment = travelBaseRxDetailFragment;
    }

    public final Object call(Object obj) {
        d originSource = (d) obj;
        if (PatchProxy.isSupport(new Object[]{originSource}, this, quickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", 4611686018427387904L, new Class[]{d.class}, d.class)) {
            return (d) PatchProxy.accessDispatch(new Object[]{originSource}, this, quickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", new Class[]{d.class}, d.class);
        }
        TravelBaseRxDetailFragment fragment = this.fragment;
        // One event stream is taken from lifecycleSubject and handed to both the pairing step and
        // the gate, so both read the same source.
        final d lifeSubject = (PatchProxy.isSupport(new Object[0], fragment, TravelBaseRxDetailFragment.quickRedirect, false,
                "a207e12a49beed4599265cb2af2862aa", 4611686018427387904L, new Class[0], d.class)
                ? (d) PatchProxy.accessDispatch(new Object[0], fragment, TravelBaseRxDetailFragment.quickRedirect, false,
                "a207e12a49beed4599265cb2af2862aa", new Class[0], d.class) : fragment.lifecycleSubject.c()).k();
        // The chain pairs items with the latest event, gates them on b.d, and unwraps them. It
        // then passes through bindToLifecycle as its last step.
        return originSource.a(a.a()).a(lifeSubject, new TravelBaseRxDetailFragment$1$3(this))
                .b(new TravelBaseRxDetailFragment$1$2(this, lifeSubject)).f(new TravelBaseRxDetailFragment$1$1(this))
                .a(this.fragment.bindToLifecycle());
    }
}
