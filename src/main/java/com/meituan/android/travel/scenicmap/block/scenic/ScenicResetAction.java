/*
 * Resets the map overlays after a map click. The info marker is enabled, the VR info marker's
 * visible2 is cleared, lines are hidden, and ScenicMapState records isVisible and isMapReady as
 * true. The event's contents are not read.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.MapClickEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicResetAction implements Action1<MapClickEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicResetAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapClickEvent mapClickEvent) {
        if (PatchProxy.isSupport(new Object[]{mapClickEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapClickEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapClickEvent}, this, changeQuickRedirect, false, "", new Class[]{MapClickEvent.class}, Void.TYPE);
            return;
        }
        // These writes match the not-ready branch of ScenicToggleAction, with hiding the line
        // layer added at the end.
        this.presenter.getView().infoMarker.enabled = true;
        this.presenter.getView().vrInfoMarker.visible2 = false;
        ((ScenicMapState) this.presenter.getView().getModel()).isVisible = true;
        ((ScenicMapState) this.presenter.getView().getModel()).isMapReady = true;
        this.presenter.getView().setLineVisible(false);
    }
}
