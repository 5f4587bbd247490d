/*
 * Adapts an RxJava error callback to the fragment: call casts the received object to Throwable and
 * passes it, together with the fragment bound at creation, to
 * TravelScenicMapFragment.onScenicLoadError.
 */
package com.meituan.android.travel.scenicmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicMapErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference, kept for as long as this action lives.
     */
    private final TravelScenicMapFragment fragment;

    public ScenicMapErrorAction(TravelScenicMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static factory that returns a new action bound to fragment, unless PatchProxy supplies a
     * replacement.
     */
    public static Action1 create(TravelScenicMapFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "bf5710dd5b2b7c3cc15f0a06d8eb5c78", 4611686018427387904L, new Class[]{TravelScenicMapFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "bf5710dd5b2b7c3cc15f0a06d8eb5c78", new Class[]{TravelScenicMapFragment.class}, Action1.class);
        }
        return new ScenicMapErrorAction(fragment);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fdd614082d679a72c2bd69d06e27ea55", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fdd614082d679a72c2bd69d06e27ea55", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An object that is not a Throwable fails the cast here with ClassCastException.
        TravelScenicMapFragment.onScenicLoadError(this.fragment, (Throwable) obj);
    }
}
