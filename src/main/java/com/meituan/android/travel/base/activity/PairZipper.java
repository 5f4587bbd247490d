/*
 * Combiner for withLatestFrom in LifecycleTransformer. It packs each source item with the latest
 * lifecycle event into an android Pair, so the gate can test the event and the item can be
 * recovered afterward.
 */
package com.meituan.android.travel.base.activity;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PairZipper implements rx.functions.Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LifecycleTransformer transformer;

    public PairZipper(LifecycleTransformer lifecycleTransformer) {
        this.transformer = lifecycleTransformer;
    }

    @Override // rx.functions.Func2
    public Object call(Object obj, Object obj2) {
        // The second argument is cast to ActivityEvent, so a value of another type throws
        // ClassCastException. When a patch redirect is registered, it supplies the pair instead.
        return PatchProxy.isSupport(new Object[]{obj, (com.trello.rxlifecycle.android.ActivityEvent) obj2}, this, changeQuickRedirect, false, "fa202dca76fa81091e3bb28c1e4acf3a", 4611686018427387904L, new Class[]{Object.class, com.trello.rxlifecycle.android.ActivityEvent.class}, Pair.class) ? (Pair) PatchProxy.accessDispatch(new Object[]{obj, (com.trello.rxlifecycle.android.ActivityEvent) obj2}, this, changeQuickRedirect, false, "fa202dca76fa81091e3bb28c1e4acf3a", new Class[]{Object.class, com.trello.rxlifecycle.android.ActivityEvent.class}, Pair.class) : new Pair(obj, (com.trello.rxlifecycle.android.ActivityEvent) obj2);
    }
}
