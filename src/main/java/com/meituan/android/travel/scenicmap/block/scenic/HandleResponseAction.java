/*
 * Delivers each successful response into its block's model data on the thread chosen by observeOn
 * in loadData, the Android main thread. Like its siblings, it defers to a PatchProxy redirect when
 * one matches.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HandleResponseAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicMarkerBlock block;

    public HandleResponseAction(ScenicMarkerBlock scenicMarkerBlock) {
        this.block = scenicMarkerBlock;
    }

    public static Action1 create(ScenicMarkerBlock block) {
         return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "8cef0aca2d56cd5d4418ca064131fcc8", 4611686018427387904L, new Class[]{ScenicMarkerBlock.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "8cef0aca2d56cd5d4418ca064131fcc8", new Class[]{ScenicMarkerBlock.class}, Action1.class) : new HandleResponseAction(block);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7753bd42833773f9d523e7e7f4eebd7e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7753bd42833773f9d523e7e7f4eebd7e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // By the time this runs, buildMarkers has already run on this same response object in
            // doOnNext, so the data set here carries the filled marker array.
            ScenicMarkerBlock.handleResponse(block, (TravelScenicResponse) obj);
        }
    }
}
