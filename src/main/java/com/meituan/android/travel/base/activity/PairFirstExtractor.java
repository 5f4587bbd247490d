/*
 * Unwraps the item from its (item, event) pair once LifecycleGate releases it, discarding the
 * event.
 */
package com.meituan.android.travel.base.activity;

import android.util.Pair;

public final class PairFirstExtractor implements rx.functions.Func1 {
    public final LifecycleTransformer transformer;

    public PairFirstExtractor(LifecycleTransformer lifecycleTransformer) {
        this.transformer = lifecycleTransformer;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return ((Pair) obj).first;
    }
}
