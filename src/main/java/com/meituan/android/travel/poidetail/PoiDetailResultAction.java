/*
 * Delivers a finished page-data result to a fragment as an RxJava Action1. create wraps the given
 * fragment in a new action, and call casts the received value to
 * TravelPoiDetailKingFragment.PageDataHolder and passes both to the static applyPageData. Each
 * method first asks PatchProxy whether a patch replaces it, and runs that patch in place of its
 * own body when one does.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes loaded page data on to the given fragment.
 */
public final class PoiDetailResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so each action applies data to exactly one fragment.
     */
    private final TravelPoiDetailKingFragment fragment;

    public static Action1 create(TravelPoiDetailKingFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "cb1b8c854ff7eb5df0196f40e854ed3a", 4611686018427387904L, new Class[]{TravelPoiDetailKingFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "cb1b8c854ff7eb5df0196f40e854ed3a", new Class[]{TravelPoiDetailKingFragment.class}, Action1.class) : new PoiDetailResultAction(fragment);
    }

    public PoiDetailResultAction(TravelPoiDetailKingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5ce093bc8bcf1b0c884fdee4c15a5cdb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5ce093bc8bcf1b0c884fdee4c15a5cdb", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException unless the emitted value is a PageDataHolder, so
            // the upstream stream must emit that type.
            TravelPoiDetailKingFragment.applyPageData(this.fragment, (TravelPoiDetailKingFragment.PageDataHolder) obj);
        }
    }
}
