package com.meituan.android.ripperweaver.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.b;

import rx.d;
import rx.functions.g;

public final class TravelBaseRxDetailFragment$1$2 implements g {
    public static ChangeQuickRedirect quickRedirect;
    public final TravelBaseRxDetailFragment$1 outer;
    public final d subject;

    public TravelBaseRxDetailFragment$1$2(TravelBaseRxDetailFragment$1 outer, d subject) {
        this.outer = outer;
        this.subject = subject;
    }

    /**
     * The input is a pair built by TravelBaseRxDetailFragment$1$3, and its second half is cast to
     * b. The range test follows b's compareTo: b.d is inclusive and b.g, emitted by onStop, is
     * exclusive.
     */
    public final Object call(Object obj) {
        Pair pair = (Pair) obj;
        if (PatchProxy.isSupport(new Object[]{pair}, this, quickRedirect, false, "54ff7b9427570edae536252be48da8a3", 4611686018427387904L, new Class[]{Pair.class}, d.class)) {
            return (d) PatchProxy.accessDispatch(new Object[]{pair}, this, quickRedirect, false, "54ff7b9427570edae536252be48da8a3", new Class[]{Pair.class}, d.class);
        }
        // Passes at once while the latest event lies between b.d and b.g, otherwise waits for the next b.d
        return (((b) pair.second).compareTo(b.d) >= 0 && ((b) pair.second).compareTo(b.g) < 0) ? d.a(b.d)
                : this.subject.c(new TravelBaseRxDetailFragment$1$2$1(this)).c(1);
    }
}
