/*
 * Opens the URI carried in a MapOverlayEvent's message in a video or bitmap player. First it sets
 * a flag for whether the stored location lies inside the overlay's latitude and longitude bounds.
 * It then sends a click statistic with the activity's poiId and that flag. The same poiId and flag
 * are passed to the player.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.scenicmap.TravelScenicMapActivity;
import com.meituan.android.travel.scenicmap.event.MapOverlayEvent;
import com.meituan.android.travel.utils.TravelStatistics;
import com.meituan.android.travel.vr.AbstractVrActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VrItemClickAction implements Action1<MapOverlayEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public VrItemClickAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(MapOverlayEvent jumpEvent) {
        if (PatchProxy.isSupport(new Object[]{jumpEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{MapOverlayEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpEvent}, this, changeQuickRedirect, false, "", new Class[]{MapOverlayEvent.class}, Void.TYPE);
        } else if (jumpEvent != null && !TextUtils.isEmpty(jumpEvent.message)) {
            Location location = ((ScenicMapState) this.presenter.getView().getModel()).location;
            // 1 when the location is unknown or lies outside the given bounds
            int allopatry = 0;
            // Each bound is inclusive: with minLat 30.0 and maxLat 30.5, a latitude of 30.5 counts
            // as inside. The flag stays 0 only when both latitude and longitude are in range. A
            // null overlay also gives 1, and so does a NaN coordinate, because every comparison
            // with NaN is false.
            if (location == null || jumpEvent.overlay == null || !(location.getLatitude() <= jumpEvent.overlay.maxLat) || !(location.getLatitude() >= jumpEvent.overlay.minLat) || !(location.getLongitude() <= jumpEvent.overlay.maxLng) || !(location.getLongitude() >= jumpEvent.overlay.minLng)) {
                allopatry = 1;
            }
            TravelStatistics statistics = new TravelStatistics();
            statistics.pageKey = "map_travel_scenicmap";
            statistics.elementKey = "";
            statistics.eventName = EventName.CLICK;
            // The presenter's context must be a TravelScenicMapActivity, or this cast and the ones
            // below throw ClassCastException.
            statistics.put("", ((TravelScenicMapActivity) this.presenter.getContext()).poiId).put("local_allopatry", Integer.valueOf(allopatry)).send();
            // Type 2 opens the video player, and any other type value opens the bitmap player.
            if (jumpEvent.type == 2) {
                AbstractVrActivity.startVideoPlayer(this.presenter.getContext(), Uri.parse(jumpEvent.message), ((TravelScenicMapActivity) this.presenter.getContext()).poiId, allopatry);
            } else {
                AbstractVrActivity.startBitmapPlayer(this.presenter.getContext(), Uri.parse(jumpEvent.message), ((TravelScenicMapActivity) this.presenter.getContext()).poiId, allopatry);
            }
        }
    }
}
