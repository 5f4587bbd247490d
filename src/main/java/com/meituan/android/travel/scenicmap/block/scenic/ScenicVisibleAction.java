/*
 * Shows or hides the round layer through setRoundVisible, following MapToggleEvent.enabled. A null
 * event is ignored.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.MapToggleEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicVisibleAction implements Action1<MapToggleEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicVisibleAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapToggleEvent mapToggleEvent) {
        if (PatchProxy.isSupport(new Object[]{mapToggleEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapToggleEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapToggleEvent}, this, changeQuickRedirect, false, "", new Class[]{MapToggleEvent.class}, Void.TYPE);
        } else if (mapToggleEvent != null) {
            // This action does not touch the line layer. After it runs, both lines and the round
            // layer can be visible, even though ScenicLocateAction hides the round layer when it
            // turns lines on.
            this.presenter.getView().setRoundVisible(mapToggleEvent.enabled);
        }
    }
}
