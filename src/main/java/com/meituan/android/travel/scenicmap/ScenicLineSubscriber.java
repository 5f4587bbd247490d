/*
 * Switches the scenic map fragment into route mode when a route result arrives. A result whose
 * data holds a non-null cell list hides the project item, active shadow, route icon, search icon
 * and VR view, and shows the route tab area. It also moves the location and zoom controls and
 * publishes events and the result to the fragment's block store. Whether a result arrives or the
 * stream fails, the loading dialog is dismissed if one exists. All view access goes through static
 * accessors on TravelScenicMapFragment.
 */
package com.meituan.android.travel.scenicmap;

import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.scenicmap.data.ScenicLineResult;
import com.meituan.android.travel.scenicmap.event.MapLayerToggleEvent;
import com.meituan.android.travel.scenicmap.event.VisibilityEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class ScenicLineSubscriber extends Subscriber<ScenicLineResult> {
    /**
     * When this Robust hook is set and PatchProxy.isSupport matches a method's key, that method's
     * body is skipped and PatchProxy.accessDispatch runs in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicMapFragment fragment;

    public ScenicLineSubscriber(TravelScenicMapFragment travelScenicMapFragment) {
        this.fragment = travelScenicMapFragment;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f8d4518f775673423eb74c54c07dbafc", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f8d4518f775673423eb74c54c07dbafc", new Class[]{Throwable.class}, Void.TYPE);
        } else if (TravelScenicMapFragment.getLoadingDialog(this.fragment) != null) {
            TravelScenicMapFragment.getLoadingDialog(this.fragment).dismiss();
        }
    }

    @Override
    public final void onNext(ScenicLineResult scenicLineResult) {
        if (PatchProxy.isSupport(new Object[]{scenicLineResult}, this, changeQuickRedirect, false, "b7ac86f23d53aa815b4807796a755460", 4611686018427387904L, new Class[]{ScenicLineResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicLineResult}, this, changeQuickRedirect, false, "b7ac86f23d53aa815b4807796a755460", new Class[]{ScenicLineResult.class}, Void.TYPE);
            return;
        }
        // A null result, null data or null cell list skips the whole mode switch, but the dialog
        // below is still dismissed.
        if (scenicLineResult != null && scenicLineResult.data != null && scenicLineResult.data.scenicLineCellList != null) {
            // Each view's current visibility is stored before it is set to GONE, so it can be
            // restored later. Reading after hiding would store GONE instead.
            TravelScenicMapFragment.setProjectItemVisibility(this.fragment, TravelScenicMapFragment.getProjectItem(this.fragment).getVisibility());
            TravelScenicMapFragment.getProjectItem(this.fragment).setVisibility(View.GONE);
            TravelScenicMapFragment.getActiveShadow(this.fragment).setVisibility(View.GONE);
            // The route tab, content, divider and shadow become VISIBLE together.
            TravelScenicMapFragment.getRouteTabContainer(this.fragment).setVisibility(View.VISIBLE);
            TravelScenicMapFragment.getRouteContentContainer(this.fragment).setVisibility(View.VISIBLE);
            TravelScenicMapFragment.getRouteDivider(this.fragment).setVisibility(View.VISIBLE);
            TravelScenicMapFragment.getRecommendRouteShadow(this.fragment).setVisibility(View.VISIBLE);
            TravelScenicMapFragment.setRouteIconVisibility(this.fragment, TravelScenicMapFragment.getRouteIcon(this.fragment).getVisibility());
            TravelScenicMapFragment.getRouteIcon(this.fragment).setVisibility(View.GONE);
            TravelScenicMapFragment.setSearchIconVisibility(this.fragment, TravelScenicMapFragment.getSearchIcon(this.fragment).getVisibility());
            TravelScenicMapFragment.getSearchIcon(this.fragment).setVisibility(View.GONE);
            TravelScenicMapFragment.setVrVisibility(this.fragment, TravelScenicMapFragment.getVrView(this.fragment).getVisibility());
            TravelScenicMapFragment.getVrView(this.fragment).setVisibility(View.GONE);
            // Marks the fragment's hidden state as false once the route views are shown.
            TravelScenicMapFragment.setHidden(this.fragment, false);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) TravelScenicMapFragment.getLocationIcon(this.fragment).getLayoutParams();
            // The bottom margin becomes dp2px(128). The zoom layout below gets the same value, so
            // both controls end up with one bottom offset.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.leftMargin, layoutParams.rightMargin, CollectionUtils2.dp2px(128));
            TravelScenicMapFragment.getLocationIcon(this.fragment).setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) TravelScenicMapFragment.getZoomLayout(this.fragment).getLayoutParams();
            layoutParams2.setMargins(layoutParams2.leftMargin, layoutParams2.leftMargin, layoutParams2.rightMargin, CollectionUtils2.dp2px(128));
            TravelScenicMapFragment.getZoomLayout(this.fragment).setLayoutParams(layoutParams2);
            // Blocks read these events from the page's store. The result itself is stored last,
            // after the visibility and layer events.
            TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(VisibilityEvent.class), new VisibilityEvent(false));
            TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(MapLayerToggleEvent.class), new MapLayerToggleEvent(true));
            TravelScenicMapFragment.getBlockHost(this.fragment).getBlockHelper().putValue(Event.getKey(ScenicLineResult.class), scenicLineResult);
        }
        // This runs after the guarded block, so an empty result also ends the loading state.
        if (TravelScenicMapFragment.getLoadingDialog(this.fragment) != null) {
            TravelScenicMapFragment.getLoadingDialog(this.fragment).dismiss();
        }
    }
}
