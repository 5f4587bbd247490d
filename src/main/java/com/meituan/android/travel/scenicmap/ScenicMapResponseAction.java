/*
 * Adapts an RxJava success callback to the fragment: call casts each received value to
 * TravelScenicResponse and passes it, along with the fragment bound at creation, to
 * TravelScenicMapFragment.onScenicLoaded.
 */
package com.meituan.android.travel.scenicmap;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicMapResponseAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference, kept for as long as this action lives.
     */
    private final TravelScenicMapFragment fragment;

    public ScenicMapResponseAction(TravelScenicMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static factory that returns a new action bound to fragment, unless PatchProxy supplies a
     * replacement action.
     */
    public static Action1 create(TravelScenicMapFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "bb661a82b4f8a9943d795a055edee3d2", 4611686018427387904L, new Class[]{TravelScenicMapFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "bb661a82b4f8a9943d795a055edee3d2", new Class[]{TravelScenicMapFragment.class}, Action1.class);
        }
        return new ScenicMapResponseAction(fragment);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6a14c4511e73c575794e85b20d90474e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6a14c4511e73c575794e85b20d90474e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value of any other type makes this cast throw ClassCastException; a null value passes
        // the cast and is handed on as null.
        TravelScenicMapFragment.onScenicLoaded(this.fragment, (TravelScenicResponse) obj);
    }
}
