/*
 * Handles a PageIndexEvent by searching the tabs stored in ScenicMapState for the first item cell
 * whose itemId equals the event's page, then focusing the map on that item. For a match with a
 * coordinate it puts a ZoomLevelEvent carrying the tab's position on the presenter's whiteboard
 * and hands the view a one-point MapRouteState. A null event, tab list or cell list ends or skips
 * the search without any output.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.MapRouteState;
import com.meituan.android.travel.scenicmap.event.PageIndexEvent;
import com.meituan.android.travel.scenicmap.event.ZoomLevelEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PageIndexAction implements rx.functions.Action1<PageIndexEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public PageIndexAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    @Override // rx.functions.Action1
    public final void call(PageIndexEvent pageIndexEvent) {
        PageIndexEvent pageIndexEvent2 = pageIndexEvent;
        if (!PatchProxy.isSupport(new Object[]{pageIndexEvent2}, this, changeQuickRedirect, false, "f87ab9766e5e2d0b61625568493ab23d", 4611686018427387904L, new Class[]{PageIndexEvent.class}, Void.TYPE)) {
            if (pageIndexEvent2 != null) {
                List<TravelScenicResponse.Data.ItemTabVOData> list = ((ScenicMapState) this.presenter.getView().getModel()).tabs;
                if (list != null) {
                    // index of the tab that holds the matching item
                    int i = -1;
                    // i is incremented at the top of every outer pass, so it always equals i2; for
                    // a match in the third tab (i2 = 2), zoom becomes 2.
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        i++;
                        List<TravelScenicResponse.Data.ItemCellVOData> list2 = list.get(i2).itemCellVOList;
                        if (list2 != null) {
                            for (int i3 = 0; i3 < list2.size(); i3++) {
                                // The search stops at the first match in tab order, even when that
                                // cell has no coordinate; later cells with the same itemId are
                                // never examined.
                                if (list2.get(i3).itemId == pageIndexEvent2.page) {
                                    if (list2.get(i3).coordinate != null) {
                                        ArrayList arrayList = new ArrayList();
                                        arrayList.add(new TravelLatLng(list2.get(i3).coordinate.lat, list2.get(i3).coordinate.lng));
                                        ZoomLevelEvent zoomLevelEvent = new ZoomLevelEvent();
                                        zoomLevelEvent.zoom = i;
                                        this.presenter.resolveWhiteBoard().putValue(Event.getKey(ZoomLevelEvent.class), zoomLevelEvent);
                                        MapRouteState mapRouteState = new MapRouteState();
                                        // The route holds a single coordinate; endIndex 1, enabled
                                        // true and a startIndex equal to the item's id are passed
                                        // to the view as they are.
                                        mapRouteState.endIndex = 1;
                                        mapRouteState.enabled = true;
                                        mapRouteState.startIndex = list2.get(i3).itemId;
                                        mapRouteState.coordinates = arrayList;
                                        this.presenter.getView().setMapData(mapRouteState);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // This return is also reached when no cell matches or when the event or tab list is
            // null, and in those cases nothing is published or drawn.
            return;
        }
        PatchProxy.accessDispatch(new Object[]{pageIndexEvent2}, this, changeQuickRedirect, false, "f87ab9766e5e2d0b61625568493ab23d", new Class[]{PageIndexEvent.class}, Void.TYPE);
    }
}
