/*
 * Keeps the radar block's loading flag and search result in step with map events, and turns map
 * rectangles into bounds events. Once setBlock has run, a search event sets loading from its
 * enabled flag and clears the old result. Arriving search data stores the result and ends loading,
 * and a dismiss event clears both. All three handlers edit the RadarState held by the view's model
 * in place.
 */
package com.meituan.android.travel.destinationmap.block.radar;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.action.MapRectEvent;
import com.meituan.android.travel.destinationmap.event.MapBoundsEvent;
import com.meituan.android.travel.destinationmap.event.MapDismissEvent;
import com.meituan.android.travel.destinationmap.event.MapSearchEvent;

import rx.functions.Action1;

public final class RadarPresenter extends BasePresenter<RadarView> {
    public RadarPresenter(Context context, RadarView view) {
        super(context, view);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        subscribeType(MapSearchEvent.class, new Action1<MapSearchEvent>() {
            @Override
            public void call(MapSearchEvent event) {
                if (event != null) {
                    RadarState s = getView().getModel().getValue();
                    s.loading = event.enabled;
                    // This drops a result left from an earlier search; the new one arrives through
                    // the search-data handler below.
                    s.searchData = null;
                }
            }
        });

        subscribeType(TravelDestinationMapSearchData.class, new Action1<TravelDestinationMapSearchData>() {
            @Override
            public void call(TravelDestinationMapSearchData travelDestinationMapSearchData) {
                // Unlike the other two handlers there is no null check, so a null payload stores
                // null and still clears loading.
                RadarState s = getView().getModel().getValue();
                s.searchData = travelDestinationMapSearchData;
                s.loading = false;
            }
        });

        subscribeType(MapDismissEvent.class, new Action1<MapDismissEvent>() {
            @Override
            public void call(MapDismissEvent dismissEvent) {
                if (dismissEvent != null) {
                    RadarState s = getView().getModel().getValue();
                    s.searchData = null;
                    s.loading = false;
                }
            }
        });
    }

    /**
     * Only MapRectEvent is handled: its bounds are re-posted as a MapBoundsEvent, and any other
     * event is ignored.
     */
    @Override
    public final void onEvent(Object event) {
        if (event instanceof MapRectEvent) {
            MapRectEvent rectEvent = (MapRectEvent) event;
            postEvent(new MapBoundsEvent(rectEvent.bounds));
        }
    }
}
