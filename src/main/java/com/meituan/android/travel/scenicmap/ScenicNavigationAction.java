/*
 * Takes a walking-navigation response and either shows the nav tab with a notice or hides it. A
 * usable response also publishes three map events through the block host's helper and can save the
 * current visibility of five views into the fragment. It then hides the route and overlay views,
 * expands the block host and refreshes the fragment's margins. All view and state access goes
 * through static accessors on TravelScenicMapFragment.
 */
package com.meituan.android.travel.scenicmap;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.block.navigation.TravelScenicNavigationResponse;
import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.android.travel.scenicmap.event.MapToggleEvent;
import com.meituan.android.travel.scenicmap.event.VisibilityEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Applies a walking-navigation response. It shows the distance and duration notice and hides the
 * route and overlay views.
 */
public final class ScenicNavigationAction implements Action1<TravelScenicNavigationResponse> {
    /**
     * Passed to PatchProxy on each call; the body of call runs only when PatchProxy.isSupport
     * returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose views and flags this action changes, always through its static accessors.
     */
    public final TravelScenicMapFragment fragment;

    public ScenicNavigationAction(TravelScenicMapFragment travelScenicMapFragment) {
        this.fragment = travelScenicMapFragment;
    }

    @Override
    public final void call(TravelScenicNavigationResponse travelScenicNavigationResponse) {
        // When PatchProxy reports support, the arguments go to accessDispatch and none of the body
        // below runs. Otherwise a null response or null data does nothing at all, leaving the nav
        // tab in whatever state it was.
        if (PatchProxy.isSupport(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "508a936713955cad878b5edece4e6e70", 4611686018427387904L, new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "508a936713955cad878b5edece4e6e70", new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE);
        } else if (travelScenicNavigationResponse != null && travelScenicNavigationResponse.data != null) {
            TravelScenicNavigationResponse.Data data = travelScenicNavigationResponse.data;
            // Both distance and duration must be non-empty before the notice is formatted.
            // Otherwise the nav tab is hidden.
            if (!TextUtils.isEmpty(data.duration) && !TextUtils.isEmpty(data.distance)) {
                // The tab is made visible and flagged before its text is set. In the notice,
                // distance is the first format argument and duration the second. For example,
                // distance "500m" and duration "6min" fill the string's placeholders in that
                // order, so swapping them would swap the words on screen.
                TravelScenicMapFragment.getNavTab(this.fragment).setVisibility(View.VISIBLE);
                TravelScenicMapFragment.setNeedHideTab(this.fragment, true);
                TravelScenicMapFragment.getNavNotice(this.fragment).setText(this.fragment.getString(R.string.trip_travel__scenic_map_nav, data.distance, data.duration));
                // Turns the map toggle on, and the layer toggle and visibility off, for listening
                // blocks.
                TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(MapToggleEvent.class), new MapToggleEvent(true));
                TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(MapLayerToggleEvent.class), new MapLayerToggleEvent(false));
                TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(VisibilityEvent.class), new VisibilityEvent(false));
                // Visibilities are stored only while the hidden flag is set. The flag is cleared
                // below, so a second response does not overwrite the stored values with GONE.
                if (TravelScenicMapFragment.isPanelHidden(this.fragment)) {
                    // These five reads come before any setVisibility(GONE) below, so they capture
                    // the visibilities from before navigation. Moving the hiding above this block
                    // would save GONE for all five.
                    TravelScenicMapFragment.setRouteIconVisibility(this.fragment, TravelScenicMapFragment.getRouteIcon(this.fragment).getVisibility());
                    TravelScenicMapFragment.setProjectItemVisibility(this.fragment, TravelScenicMapFragment.getProjectItem(this.fragment).getVisibility());
                    TravelScenicMapFragment.setSearchIconVisibility(this.fragment, TravelScenicMapFragment.getSearchIcon(this.fragment).getVisibility());
                    TravelScenicMapFragment.setVrVisibility(this.fragment, TravelScenicMapFragment.getVrView(this.fragment).getVisibility());
                    TravelScenicMapFragment.setRoutePointVisibility(this.fragment, TravelScenicMapFragment.getRoutePoint(this.fragment).getVisibility());
                }
                // Nine views are hidden here, before the expand and the margin refresh. The route
                // point is hidden separately afterwards.
                TravelScenicMapFragment.getRouteIcon(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getRouteTabContainer(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getRouteContentContainer(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getRouteDivider(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getRecommendRouteShadow(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getProjectItem(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getActiveShadow(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getSearchIcon(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.getVrView(this.fragment).setVisibility(View.GONE);
                // The panel is marked open before refreshMargins runs.
                TravelScenicMapFragment.getBlockHost(this.fragment).setExpanded(true);
                TravelScenicMapFragment.refreshMargins(this.fragment);
                // The route point is hidden only after refreshMargins, so the refresh still sees
                // it with its earlier visibility.
                TravelScenicMapFragment.getRoutePoint(this.fragment).setVisibility(View.GONE);
                TravelScenicMapFragment.setHidden(this.fragment, false);
            } else {
                // Either field being empty lands here. For example, distance "1.2km" with duration
                // "" shows no notice.
                TravelScenicMapFragment.getNavTab(this.fragment).setVisibility(View.GONE);
            }
        }
    }
}
