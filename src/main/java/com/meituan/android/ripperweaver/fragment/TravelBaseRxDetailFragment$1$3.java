package com.meituan.android.ripperweaver.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Func2;

public final class TravelBaseRxDetailFragment$1$3 implements Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBaseRxDetailFragment$1 outer;

    public TravelBaseRxDetailFragment$1$3(TravelBaseRxDetailFragment$1 outer) {
        this.outer = outer;
    }

    /**
     * Pairs each item with the most recent lifecycle event, so that TravelBaseRxDetailFragment$1$2
     * can decide from pair.second alone whether to pass or hold it. The latest value must be a b.
     */
    public final Object call(Object item, Object latest) {
        FragmentEvent event = (FragmentEvent) latest;
        return (Pair) (PatchProxy.isSupport(new Object[]{item, event}, this, changeQuickRedirect, false, "b6ec6aca080befb4d79697a490614356", 4611686018427387904L, new Class[]{Object.class, FragmentEvent.class}, Pair.class) ? PatchProxy.accessDispatch(new Object[]{item, event}, this, changeQuickRedirect, false, "b6ec6aca080befb4d79697a490614356", new Class[]{Object.class, FragmentEvent.class}, Pair.class) : new Pair(item, event));
    }
}
