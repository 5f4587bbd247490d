/*
 * Copies a loaded TravelScenicResponse into the block's ScenicMapState and then publishes the
 * map's bounding box under the MapReloadEvent key on the presenter's whiteboard. A null response
 * or null data leaves both the state and the whiteboard untouched.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.event.MapReloadEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicResponseAction implements rx.functions.Action1<TravelScenicResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicResponseAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    @Override // rx.functions.Action1
    public final void call(TravelScenicResponse travelScenicResponse) {
        TravelScenicResponse travelScenicResponse2 = travelScenicResponse;
        if (!PatchProxy.isSupport(new Object[]{travelScenicResponse2}, this, changeQuickRedirect, false, "1648b9efb4cae468cfe9d910d338f99d", 4611686018427387904L, new Class[]{TravelScenicResponse.class}, Void.TYPE)) {
            // Both the response and its data must be non-null; the tab list and the marker array
            // are stored as references taken from the response, and hasLocation is set to true for
            // every accepted response.
            if (travelScenicResponse2 != null && travelScenicResponse2.data != null) {
                ((ScenicMapState) this.presenter.getView().getModel()).hasLocation = true;
                ((ScenicMapState) this.presenter.getView().getModel()).title = travelScenicResponse2.data.scenicPicture;
                ((ScenicMapState) this.presenter.getView().getModel()).minLongitude = travelScenicResponse2.data.minLng;
                ((ScenicMapState) this.presenter.getView().getModel()).minLatitude = travelScenicResponse2.data.minLat;
                ((ScenicMapState) this.presenter.getView().getModel()).maxLongitude = travelScenicResponse2.data.maxLng;
                ((ScenicMapState) this.presenter.getView().getModel()).maxLatitude = travelScenicResponse2.data.maxLat;
                ((ScenicMapState) this.presenter.getView().getModel()).tabs = travelScenicResponse2.data.itemTabVOList;
                ((ScenicMapState) this.presenter.getView().getModel()).zoomLevel = travelScenicResponse2.data.hasVR;
                ((ScenicMapState) this.presenter.getView().getModel()).currentTabName = travelScenicResponse2.data.recommendLineIcon;
                ((ScenicMapState) this.presenter.getView().getModel()).markersByType = travelScenicResponse2.scenicMarkerInfoSpareArray;
                // The bounds come from the same four data fields just stored as minimum and
                // maximum longitude and latitude, so the state and the published MapBounds agree;
                // with minLng 116.3 and maxLng 116.5, both hold that span.
                ScenicMapProjection.MapBounds mapBounds = new ScenicMapProjection.MapBounds();
                mapBounds.setMinLng(travelScenicResponse2.data.minLng);
                mapBounds.setMinLat(travelScenicResponse2.data.minLat);
                mapBounds.setMaxLng(travelScenicResponse2.data.maxLng);
                mapBounds.setMaxLat(travelScenicResponse2.data.maxLat);
                // Publishing comes last, after every state field including tabs has been written,
                // so the state is complete before the bounds are put on the whiteboard.
                ScenicMapPresenter.getModel(this.presenter).putValue(Event.getKey(MapReloadEvent.class), mapBounds);
            }
        } else {
            // A redirected call runs accessDispatch instead and does none of the null checks or
            // writes above.
            PatchProxy.accessDispatch(new Object[]{travelScenicResponse2}, this, changeQuickRedirect, false, "1648b9efb4cae468cfe9d910d338f99d", new Class[]{TravelScenicResponse.class}, Void.TYPE);
        }
    }
}
