/*
 * Shows or hides the line layer through setLineVisible, following a MapLayerToggleEvent's enabled
 * flag. A null event is ignored.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicLocateAction implements Action1<MapLayerToggleEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicLocateAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapLayerToggleEvent mapLayerToggleEvent) {
        if (PatchProxy.isSupport(new Object[]{mapLayerToggleEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapLayerToggleEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapLayerToggleEvent}, this, changeQuickRedirect, false, "", new Class[]{MapLayerToggleEvent.class}, Void.TYPE);
            return;
        }
        if (mapLayerToggleEvent != null) {
            this.presenter.getView().setLineVisible(mapLayerToggleEvent.enabled);
            // Turning lines on also hides the round layer. Turning lines off leaves the round
            // layer's visibility as it was.
            if (mapLayerToggleEvent.enabled) {
                this.presenter.getView().setRoundVisible(false);
            }
        }
    }
}
