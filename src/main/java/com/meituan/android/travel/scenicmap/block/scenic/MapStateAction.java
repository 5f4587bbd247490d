/*
 * Mirrors a visibility event onto the scenic block. The info marker's enabled flag and
 * ScenicMapState.isVisible both take the event's visible value, and isMapReady is raised to true.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.VisibilityEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MapStateAction implements Action1<VisibilityEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public MapStateAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(VisibilityEvent visibilityEvent) {
        if (PatchProxy.isSupport(new Object[]{visibilityEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{VisibilityEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityEvent}, this, changeQuickRedirect, false, "", new Class[]{VisibilityEvent.class}, Void.TYPE);
            return;
        }
        // The branch makes infoMarker.enabled equal to visibilityEvent.visible. For example,
        // visible=false disables the marker and then stores isVisible=false. A null event is not
        // guarded against.
        if (visibilityEvent.visible) {
            this.presenter.getView().infoMarker.enabled = true;
        } else {
            this.presenter.getView().infoMarker.enabled = false;
        }
        ((ScenicMapState) this.presenter.getView().getModel()).isVisible = visibilityEvent.visible;
        ((ScenicMapState) this.presenter.getView().getModel()).isMapReady = true;
    }
}
