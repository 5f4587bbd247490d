/*
 * Handles a tap on the header of the nearby block when that block shows a single recommendation.
 * It forwards the item's uri to the block's presenter as a NearbyAction. It then reports the click
 * to PoiDetailTracker with the page's poiId, the module title and the item title. ScenicNearbyView
 * creates it with itself and the shown bean.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NearbyTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNearViewData.NearRecommendBean bean;

    public final ScenicNearbyView nearbyView;

    public NearbyTitleClickListener(ScenicNearbyView scenicNearbyView, TravelPoiDetailNearViewData.NearRecommendBean nearRecommendBean) {
        this.nearbyView = scenicNearbyView;
        this.bean = nearRecommendBean;
    }

    @Override
    public final void onClick(View view) {
        // If a patch redirect claims this method, the call goes to it and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a15ac2bd13469fa3e397468775ebeabd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a15ac2bd13469fa3e397468775ebeabd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ((NearbyPresenter) ScenicNearbyView.presenterOfClick(this.nearbyView)).onEvent(new NearbyAction(new NearbyAction.NearbyPayload(this.bean.uri)));
        // poiId is read as a Long from the presenter's white board; if that yields null,
        // String.valueOf sends the text "null". The module title is the one kept by the view's
        // last render.
        PoiDetailTracker.sendTitleClick(String.valueOf(((NearbyPresenter) ScenicNearbyView.presenterOfTitle(this.nearbyView)).resolveWhiteBoard().getValue("poiId", Long.class)), ScenicNearbyView.getModuleTitle(this.nearbyView), this.bean.title.content);
    }
}
