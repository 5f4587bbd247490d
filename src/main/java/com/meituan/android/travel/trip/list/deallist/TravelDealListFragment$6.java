/*
 * Loader callbacks that get the device location for the deal list. onCreateLoader clears the
 * fragment's stored location and builds a locator loader, using the REFRESH strategy when the
 * arguments carry "refresh". onLoadFinished stores a new location, writes it into the query as
 * "lat,lng", and posts TravelDealListFragment$6$1 to reload the content. A null result instead
 * shows a dialog whose buttons and cancel are handled by TravelDealListFragment$9,
 * PickMapPointClickListener, TravelDealListFragment$11 and TravelDealListFragment$12.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.locate.loader.LoadStrategy;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$6 implements LoaderManager.LoaderCallbacks<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;

    public TravelDealListFragment$6(TravelDealListFragment travelDealListFragment) {
        this.fragment = travelDealListFragment;
    }

    @Override
    public final Loader<Location> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "670521006635f6d385f0cf6aa002d38d", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "670521006635f6d385f0cf6aa002d38d", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Clearing the stored location keeps a location from an earlier loader from matching the
        // identity check in onLoadFinished, so the first result after a restart is applied.
        this.fragment.location = null;
        // A null bundle or a missing key gives false, which selects NORMAL.
        boolean refresh = bundle != null ? bundle.getBoolean("refresh", false) : false;
        return this.fragment.locator.createLoader(this.fragment.getActivity(), refresh ? LoadStrategy.REFRESH : LoadStrategy.NORMAL);
    }

    @Override
    public final void onLoadFinished(Loader<Location> jVar, Location location) {
        if (PatchProxy.isSupport(new Object[]{jVar, location}, this, changeQuickRedirect, false, "5146671504a9801983e21be0b4edba4b", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jVar, location}, this, changeQuickRedirect, false, "5146671504a9801983e21be0b4edba4b", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (location != null) {
            // This compares references, so the same Location object delivered again, as a loader
            // may redeliver its last result, is ignored and the list is not reloaded twice.
            if (location == this.fragment.location) {
                return;
            }
            this.fragment.location = location;
            // Example: latitude 39.9 and longitude 116.4 give "39.9,116.4". Each double is
            // concatenated in its default string form.
            TravelDealListFragment.getQuery(this.fragment).setLatLng(this.fragment.location.getLatitude() + "," + this.fragment.location.getLongitude());
            // Posting runs the reload after onLoadFinished returns, on the current thread's
            // looper, instead of inside the loader callback.
            new Handler().post(new TravelDealListFragment$6$1(this, location));
        } else {
            // locating failed: let the user cancel, pick a point on the map or retry
            TravelDealListFragment target = this.fragment;
            // The dialog code goes through the fragment's own patch hook, so a patch registered on
            // TravelDealListFragment can replace it.
            if (PatchProxy.isSupport(new Object[0], target, TravelDealListFragment.changeQuickRedirect, false, "b17320533f599fb0e25b3483b733942b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], target, TravelDealListFragment.changeQuickRedirect, false, "b17320533f599fb0e25b3483b733942b", new Class[0], Void.TYPE);
            } else {
                FragmentActivity activity = target.getActivity();
                // No dialog is shown when the fragment has no activity or the activity is
                // finishing.
                if (activity != null && !activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.locate_error_title);
                    builder.setMessage(R.string.locate_error_message);
                    builder.setNegativeButton("\u53d6\u6d88", new TravelDealListFragment$9(target));
                    // The map-point button is added only when BaseConfig.isMapValid is true.
                    if (BaseConfig.isMapValid) {
                        builder.setNeutralButton("\u9009\u62e9\u4f4d\u7f6e", new PickMapPointClickListener(target, activity));
                    }
                    builder.setPositiveButton("\u518d\u8bd5\u4e00\u4e0b", new TravelDealListFragment$11(target, activity));
                    // Cancelling the dialog triggers the same reload as the positive button.
                    builder.setOnCancelListener(new TravelDealListFragment$12(target, activity));
                    builder.show();
                }
            }
        }
    }

    /**
     * No data from the loader is held here, so there is nothing to release.
     */
    @Override
    public final void onLoaderReset(Loader<Location> jVar) {
    }
}
