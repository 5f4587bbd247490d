package com.meituan.android.ripperweaver.fragment;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.b;

import rx.functions.h;

public final class TravelBaseRxDetailFragment$1$3 implements h {
    public static ChangeQuickRedirect quickRedirect;
    public final TravelBaseRxDetailFragment$1 outer;

    public TravelBaseRxDetailFragment$1$3(TravelBaseRxDetailFragment$1 outer) {
        this.outer = outer;
    }

    /**
     * Pairs each item with the most recent lifecycle event, so that TravelBaseRxDetailFragment$1$2
     * can decide from pair.second alone whether to pass or hold it. The latest value must be a b.
     */
    public final Object a(Object item, Object latest) {
        b event = (b) latest;
        return (Pair) (PatchProxy.isSupport(new Object[]{item, event}, this, quickRedirect, false, "b6ec6aca080befb4d79697a490614356", 4611686018427387904L, new Class[]{Object.class, b.class}, Pair.class) ? PatchProxy.accessDispatch(new Object[]{item, event}, this, quickRedirect, false, "b6ec6aca080befb4d79697a490614356", new Class[]{Object.class, b.class}, Pair.class) : new Pair(item, event));
    }
}
