/*
 * Click handler for the locate header's refresh control. When the fragment still has an activity,
 * it shows the locating text, hides the refresh icon, and restarts loader 2 with the hot-POI
 * callbacks and a bundle whose "refresh" flag is true.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;

    public TravelDealListFragment$2(TravelDealListFragment travelDealListFragment) {
        this.fragment = travelDealListFragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0b78f320b1ccded9809c480379ea41ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0b78f320b1ccded9809c480379ea41ac", new Class[]{View.class}, Void.TYPE);
        } else if (this.fragment.getActivity() != null) {
            ((TextView) TravelDealListFragment.getLocateHeaderView(this.fragment).findViewById(R.id.locate)).setText(R.string.locating);
            // The hidden icon keeps its space, so the header does not shift.
            TravelDealListFragment.getLocateHeaderView(this.fragment).findViewById(R.id.refresh_image).setVisibility(View.INVISIBLE);
            // The flag is the only entry in the bundle. restartLoader passes it to the callbacks'
            // onCreateLoader, which can then tell a user refresh apart from a plain reload.
            Bundle bundle = new Bundle();
            bundle.putBoolean("refresh", true);
            // Restarting discards the current loader with id 2, so the refresh flag applies to the
            // new one.
            this.fragment.getLoaderManager().restartLoader(2, bundle, TravelDealListFragment.getHotPoiLoaderCallbacks(this.fragment));
        }
    }
}
