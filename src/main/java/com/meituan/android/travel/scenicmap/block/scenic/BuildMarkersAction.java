/*
 * Every entry point here first asks PatchProxy.isSupport whether a redirect matches its signature
 * and, if one does, returns the PatchProxy.accessDispatch result instead of running the local
 * body.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Adapts ScenicMarkerBlock.buildMarkers to an rx Action1 bound to one block, so the chain in
 * loadData can run it on each response.
 */
public final class BuildMarkersAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicMarkerBlock block;

    public BuildMarkersAction(ScenicMarkerBlock scenicMarkerBlock) {
        this.block = scenicMarkerBlock;
    }

    public static Action1 create(ScenicMarkerBlock block) {
         // This is a static factory. Without a matching redirect it returns a new instance, so
         // each loadData call builds a fresh wrapper around its block.
         return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "03be807660671140f346615445ba0159", 4611686018427387904L, new Class[]{ScenicMarkerBlock.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "03be807660671140f346615445ba0159", new Class[]{ScenicMarkerBlock.class}, Action1.class) : new BuildMarkersAction(block);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "102b6cfe36877589ecf50b070f15d8bf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "102b6cfe36877589ecf50b070f15d8bf", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Object is cast to TravelScenicResponse, so any other value in the stream
            // throws ClassCastException, and rx delivers that to the chain's error callback.
            ScenicMarkerBlock.buildMarkers(block, (TravelScenicResponse) obj);
        }
    }

}
