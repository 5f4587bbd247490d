/*
 * Shows a chosen ScenicLine. The line is set on the block's scenic view through setLineData, and
 * its coordinates go to setMapData in a MapRouteState whose enabled flag is false.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicLineAction implements Action1<ScenicLine> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicLineAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(ScenicLine scenicLine) {
        if (PatchProxy.isSupport(new Object[]{scenicLine}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicLine.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicLine}, this, changeQuickRedirect, false, "", new Class[]{ScenicLine.class}, Void.TYPE);
        } else if (scenicLine != null) {
            // This branch runs only for a non-null line. A null line skips both the line update
            // and the map data, so whatever was shown before stays.
            ScenicBlock view = this.presenter.getView();
            // Patchable line setter of the view, applied in place
            if (PatchProxy.isSupport(new Object[]{scenicLine}, view, ScenicBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicLine.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{scenicLine}, view, ScenicBlock.changeQuickRedirect, false, "", new Class[]{ScenicLine.class}, Void.TYPE);
            } else {
                view.scenicView.setLineData(scenicLine);
            }
            // The same coordinates drive both the drawn line and the map data. An empty
            // coordinates list is passed on unchanged.
            MapRouteState mapRouteState = new MapRouteState();
            mapRouteState.enabled = false;
            mapRouteState.coordinates = scenicLine.coordinates;
            this.presenter.getView().setMapData(mapRouteState);
        }
    }
}
