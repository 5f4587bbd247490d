package com.meituan.android.travel.poidetail;

import android.util.Pair;

/**
 * Keeps only first of each Pair and drops the lifecycle value paired with it.
 */
public final class TravelPoiDetailKingBaseFragment$6$1
        implements rx.functions.Func1 {

    public final TravelPoiDetailKingBaseFragment$6 parent;

    public TravelPoiDetailKingBaseFragment$6$1(final TravelPoiDetailKingBaseFragment$6 parent) {
        this.parent = parent;
    }

    public java.lang.Object call(final java.lang.Object pair) {
        return ((Pair) pair).first;
    }
}
