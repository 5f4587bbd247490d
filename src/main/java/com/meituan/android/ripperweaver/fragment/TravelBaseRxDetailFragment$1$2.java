package com.meituan.android.ripperweaver.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Observable;
import rx.functions.Func1;

public final class TravelBaseRxDetailFragment$1$2 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBaseRxDetailFragment$1 outer;
    public final Observable subject;

    public TravelBaseRxDetailFragment$1$2(TravelBaseRxDetailFragment$1 outer, Observable subject) {
        this.outer = outer;
        this.subject = subject;
    }

    /**
     * The input is a pair built by TravelBaseRxDetailFragment$1$3, and its second half is cast to
     * b. The range test follows b's compareTo: FragmentEvent.START is inclusive and FragmentEvent.STOP, emitted by onStop, is
     * exclusive.
     */
    public final Object call(Object obj) {
        Pair pair = (Pair) obj;
        if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "54ff7b9427570edae536252be48da8a3", 4611686018427387904L, new Class[]{Pair.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "54ff7b9427570edae536252be48da8a3", new Class[]{Pair.class}, Observable.class);
        }
        // Passes at once while the latest event lies between FragmentEvent.START and FragmentEvent.STOP, otherwise waits for the next FragmentEvent.START;
        // either way the pair goes on, for TravelBaseRxDetailFragment$1$1 to unwrap
        return (((FragmentEvent) pair.second).compareTo(FragmentEvent.START) >= 0 && ((FragmentEvent) pair.second).compareTo(FragmentEvent.STOP) < 0) ? Observable.just(pair)
                : this.subject.filter(new TravelBaseRxDetailFragment$1$2$1(this)).take(1).map(event -> pair);
    }
}
