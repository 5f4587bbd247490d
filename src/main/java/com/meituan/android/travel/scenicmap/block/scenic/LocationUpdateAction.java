/*
 * Receives a Location from its subscription and records it in the block's ScenicMapState, setting
 * isPanoramaShown to true at the same time; nothing is redrawn here, so the new values take effect
 * only when later code reads that state.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.location.Location;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationUpdateAction implements rx.functions.Action1<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public LocationUpdateAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    @Override // rx.functions.Action1
    public final void call(Location location) {
        Location location2 = location;
        // When PatchProxy.isSupport reports a registered redirect, accessDispatch runs it instead
        // and neither state field is written.
        if (!PatchProxy.isSupport(new Object[]{location2}, this, changeQuickRedirect, false, "6fce79dc5309bf0daf39bdd7e955787f", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
            ((ScenicMapState) this.presenter.getView().getModel()).isPanoramaShown = true;
            ((ScenicMapState) this.presenter.getView().getModel()).location = location2;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{location2}, this, changeQuickRedirect, false, "6fce79dc5309bf0daf39bdd7e955787f", new Class[]{Location.class}, Void.TYPE);
    }
}
