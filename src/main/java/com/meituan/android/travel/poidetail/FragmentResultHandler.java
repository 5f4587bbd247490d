/*
 * Wraps a TravelPoiDetailKingFragment in an RxJava Action1 that passes each received value to the
 * fragment's static setMediaPlayer. The stored fragment is its only state, and instances come from
 * create. Because call casts its argument to TravelPoiDetailKingFragment.PageDataHolder, the
 * action must subscribe only to a stream that emits that type. Each method gives way to the
 * changeQuickRedirect hook when it reports support.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FragmentResultHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelPoiDetailKingFragment fragment;

    public FragmentResultHandler(TravelPoiDetailKingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new handler bound to fragment unless the hook supplies the result.
     */
    public static Action1 create(TravelPoiDetailKingFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "940f82f2986c0c6bb2477288a13d7fde", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "940f82f2986c0c6bb2477288a13d7fde", new Class[]{TravelPoiDetailKingFragment.class}, Action1.class);
        }
        return new FragmentResultHandler(fragment);
    }

    /**
     * Any other value type fails with ClassCastException here instead of reaching setMediaPlayer.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "dbf7da95916838e666db725617e6e127", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "dbf7da95916838e666db725617e6e127", new Class[]{Object.class}, Void.TYPE);
        } else {
            TravelPoiDetailKingFragment.setMediaPlayer(this.fragment, (TravelPoiDetailKingFragment.PageDataHolder) obj);
        }
    }
}
