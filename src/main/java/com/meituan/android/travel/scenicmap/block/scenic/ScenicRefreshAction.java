/*
 * Reacts to a map drag event only by setting ScenicMapState.isMapReady to true. The event itself
 * is never read, so a null event has the same effect.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicRefreshAction implements Action1<MapDragEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicRefreshAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapDragEvent mapDragEvent) {
        // When a patch is registered through changeQuickRedirect, the flag is left untouched and
        // the patch handles the call.
        if (PatchProxy.isSupport(new Object[]{mapDragEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapDragEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapDragEvent}, this, changeQuickRedirect, false, "", new Class[]{MapDragEvent.class}, Void.TYPE);
        } else {
            ((ScenicMapState) this.presenter.getView().getModel()).isMapReady = true;
        }
    }
}
