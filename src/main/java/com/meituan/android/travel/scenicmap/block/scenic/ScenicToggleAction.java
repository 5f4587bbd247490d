/*
 * Switches between the info marker and the VR info marker according to ScenicMapReadyEvent.ready,
 * then records the result in ScenicMapState.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.ScenicMapReadyEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicToggleAction implements Action1<ScenicMapReadyEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicToggleAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(ScenicMapReadyEvent scenicMapReadyEvent) {
        if (PatchProxy.isSupport(new Object[]{scenicMapReadyEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicMapReadyEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicMapReadyEvent}, this, changeQuickRedirect, false, "", new Class[]{ScenicMapReadyEvent.class}, Void.TYPE);
            return;
        }
        // ready=false enables infoMarker and clears vrInfoMarker.visible2, while ready=true does
        // the reverse, so exactly one of the two is on after each call. isVisible is stored as the
        // inverse of ready; for example, ready=true stores isVisible=false.
        if (!scenicMapReadyEvent.ready) {
            this.presenter.getView().infoMarker.enabled = true;
            this.presenter.getView().vrInfoMarker.visible2 = false;
        } else {
            this.presenter.getView().infoMarker.enabled = false;
            this.presenter.getView().vrInfoMarker.visible2 = true;
        }
        ((ScenicMapState) this.presenter.getView().getModel()).isVisible = !scenicMapReadyEvent.ready;
        ((ScenicMapState) this.presenter.getView().getModel()).isMapReady = true;
    }
}
