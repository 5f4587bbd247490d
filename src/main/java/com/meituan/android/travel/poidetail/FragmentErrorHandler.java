/*
 * Wraps a TravelPoiDetailKingFragment in an RxJava Action1 so that an emitted error reaches the
 * fragment's static onRecommendError handler. A caller gets an instance from create, and the
 * stored fragment is its only state. Because call casts its argument to Throwable, the action fits
 * only where a Throwable is delivered, as in an error callback. Each method gives way to the
 * changeQuickRedirect hook when it reports support.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FragmentErrorHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelPoiDetailKingFragment fragment;

    public FragmentErrorHandler(TravelPoiDetailKingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new handler bound to fragment unless the hook supplies the result.
     */
    public static Action1 create(TravelPoiDetailKingFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "ec43e2362d1fb2f62d7225c3cda6bdbd", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "ec43e2362d1fb2f62d7225c3cda6bdbd", new Class[]{TravelPoiDetailKingFragment.class}, Action1.class);
        }
        return new FragmentErrorHandler(fragment);
    }

    /**
     * Any argument that is not a Throwable fails with ClassCastException before the fragment is
     * touched.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6e844841dab2a74d3095c6498a2fba88", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6e844841dab2a74d3095c6498a2fba88", new Class[]{Object.class}, Void.TYPE);
        } else {
            TravelPoiDetailKingFragment.onRecommendError(this.fragment, (Throwable) obj);
        }
    }
}
