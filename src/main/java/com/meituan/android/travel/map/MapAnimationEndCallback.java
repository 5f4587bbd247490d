package com.meituan.android.travel.map;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;

/**
 * Completion callback for an SDK camera animation. Finishing and cancelling both call
 * MapController.resetAnimating(false), so an interrupted move ends in the same state as a
 * finished one.
 */
public final class MapAnimationEndCallback implements MTMap.CancelableCallback {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MapController mapController;

    public MapAnimationEndCallback(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57be087ea0b5020af47ddc5a68a70e56", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57be087ea0b5020af47ddc5a68a70e56", new Class[0], void.class);
        } else {
            MapController.resetAnimating(false);
        }
    }

    /**
     * Cancellation is handled exactly like onFinish. Otherwise a cancelled animation would leave a
     * different state behind.
     */
    @Override
    public final void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8df607134a4f12a9c1f774a99add39e4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8df607134a4f12a9c1f774a99add39e4", new Class[0], void.class);
        } else {
            MapController.resetAnimating(false);
        }
    }
}
