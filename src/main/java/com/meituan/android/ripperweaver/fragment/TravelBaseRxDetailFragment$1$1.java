package com.meituan.android.ripperweaver.fragment;

import android.util.Pair;

import rx.functions.Func1;

public final class TravelBaseRxDetailFragment$1$1 implements Func1 {
    public final TravelBaseRxDetailFragment$1 outer;

    public TravelBaseRxDetailFragment$1$1(TravelBaseRxDetailFragment$1 outer) {
        this.outer = outer;
    }

    /**
     * Returns the first half of a Pair. Any other input type throws ClassCastException.
     */
    public final Object call(Object obj) {
        return ((Pair) obj).first;
    }
}
