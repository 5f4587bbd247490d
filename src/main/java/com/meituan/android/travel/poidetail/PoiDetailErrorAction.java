/*
 * Forwards a load error to a fragment as an RxJava Action1. create wraps the given fragment in a
 * new action, and call casts the received value to Throwable and hands both to the static
 * TravelPoiDetailKingFragment.onDetailError. Each method first asks PatchProxy whether a patch
 * replaces it, and runs that patch instead of its own body when one does.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes a load error on to the given fragment.
 */
public final class PoiDetailErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so each action reports errors to exactly one fragment.
     */
    private final TravelPoiDetailKingFragment fragment;

    public static Action1 create(TravelPoiDetailKingFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "07a9299f304a7d55c71f393b5c50f09b", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "07a9299f304a7d55c71f393b5c50f09b", new Class[]{TravelPoiDetailKingFragment.class}, Action1.class) : new PoiDetailErrorAction(fragment);
    }

    public PoiDetailErrorAction(TravelPoiDetailKingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "46062999e79e9247fb75c07d5113f9d0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "46062999e79e9247fb75c07d5113f9d0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException for anything that is not a Throwable, so this
            // action fits only error callbacks.
            TravelPoiDetailKingFragment.onDetailError(this.fragment, (Throwable) obj);
        }
    }
}
