package com.meituan.android.travel.scenicmap.block.scenic;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.scenicmap.TravelScenicMapActivity;
import com.meituan.android.travel.scenicmap.event.VrJumpEvent;
import com.meituan.android.travel.utils.TravelStatistics;
import com.meituan.android.travel.vr.AbstractVrActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VrItemClickAction implements Action1<VrJumpEvent> {
    public static ChangeQuickRedirect patchRedirect;
    public final ScenicMapPresenter presenter;

    public VrItemClickAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(VrJumpEvent jumpEvent) {
        if (PatchProxy.isSupport(new Object[]{jumpEvent}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{VrJumpEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jumpEvent}, this, patchRedirect, false, "", new Class[]{VrJumpEvent.class}, Void.TYPE);
        } else if (jumpEvent != null && !TextUtils.isEmpty(jumpEvent.url)) {
            Location location = ((ScenicMapState) this.presenter.getView().getModel()).location;
            // 1 when the location is unknown or lies outside the given bounds
            int allopatry = 0;
            if (location == null || jumpEvent.bounds == null || !(location.getLatitude() <= jumpEvent.bounds.maxLatitude) || !(location.getLatitude() >= jumpEvent.bounds.minLatitude) || !(location.getLongitude() <= jumpEvent.bounds.maxLongitude) || !(location.getLongitude() >= jumpEvent.bounds.minLongitude)) {
                allopatry = 1;
            }
            TravelStatistics statistics = new TravelStatistics();
            statistics.pageKey = "map_travel_scenicmap";
            statistics.elementKey = "";
            statistics.eventName = EventName.CLICK;
            statistics.put("", ((TravelScenicMapActivity) this.presenter.getContext()).poiId).put("local_allopatry", Integer.valueOf(allopatry)).send();
            if (jumpEvent.type == 2) {
                AbstractVrActivity.startVrPage(this.presenter.getContext(), Uri.parse(jumpEvent.url), ((TravelScenicMapActivity) this.presenter.getContext()).poiId, allopatry);
            } else {
                AbstractVrActivity.startDefaultVrPage(this.presenter.getContext(), Uri.parse(jumpEvent.url), ((TravelScenicMapActivity) this.presenter.getContext()).poiId, allopatry);
            }
        }
    }
}
