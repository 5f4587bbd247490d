/*
 * Applies title-bar data only while the fragment is attached and already has a title bar; a null
 * data object is passed through unchanged.
 */
package com.meituan.android.travel.homepage;

import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the title bar's city, weather and map and shows them on the title bar.
 */
public final class TripHomepageTitleBarDataAction implements Action1<DestinationTitleBarData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageTitleBarDataAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(DestinationTitleBarData destinationTitleBarData) {
        // The data is not kept anywhere, so an update that arrives while detached or before the
        // title bar exists is lost rather than applied later.
        if (this.fragment.getActivity() == null || !this.fragment.isAdded() || TripHomepageFragment.getTitleBar(this.fragment) == null) {
            return;
        }
        TripHomepageFragment.getTitleBar(this.fragment).setWeatherAndMapData(destinationTitleBarData);
    }
}
