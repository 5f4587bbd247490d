/*
 * Loader callbacks that get a device location for the POI list fragment. onCreateLoader clears the
 * fragment's stored location and asks its locator for a loader. onLoadFinished does one of two
 * things. A null result opens a locate-error dialog. A new location is stored, written into the
 * query as "lat,lng", and triggers a list reload on the main thread. Each reload then restarts
 * loader 1 with the location in a bundle, using the callbacks the fragment returns from
 * getLocationLoaderCallbacks.
 */
package com.meituan.android.travel.trip.list.poilist;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiListLocationCallbacks implements LoaderManager.LoaderCallbacks<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiListFragment fragment;

    public PoiListLocationCallbacks(TravelPoiListFragment travelPoiListFragment) {
        this.fragment = travelPoiListFragment;
    }

    public void onLoadFinished(Loader<Location> loader, Location obj) {
        Location location = obj;
        // A replacement for this method, when registered, runs instead of the body.
        if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "65841af00ff1378c3f1fae0e358382bf", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "65841af00ff1378c3f1fae0e358382bf", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (this.fragment.isAdded()) {
            if (location == null) {
                TravelPoiListFragment travelPoiListFragment = this.fragment;
                // The dialog code runs under the fragment's own redirect check, so a replacement
                // registered on the fragment can stand in for it.
                if (PatchProxy.isSupport(new Object[0], travelPoiListFragment, TravelPoiListFragment.changeQuickRedirect, false, "35f49cce875a2f6d13af198ee17051cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], travelPoiListFragment, TravelPoiListFragment.changeQuickRedirect, false, "35f49cce875a2f6d13af198ee17051cb", new Class[0], Void.TYPE);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(travelPoiListFragment.getActivity());
                    builder.setTitle(R.string.locate_error_title);
                    builder.setMessage(R.string.locate_error_message);
                    // The "choose location" button is added only when BaseConfig.isMapValid is
                    // set. The "try again" button and the cancel listener are always set.
                    if (BaseConfig.isMapValid) {
                        builder.setNegativeButton("选择位置", (dialog, which) -> TravelPoiListFragment.onSelectPointDialogClick(travelPoiListFragment, dialog, which));
                    }
                    builder.setPositiveButton("再试一下", (dialog, which) -> TravelPoiListFragment.onRetryLocateDialogClick(travelPoiListFragment, dialog, which));
                    builder.setOnCancelListener(dialog -> TravelPoiListFragment.onLocateDialogCancel(travelPoiListFragment, dialog));
                    builder.show();
                }
            } else if (location != TravelPoiListFragment.getLocation(this.fragment)) {
                TravelPoiListFragment.setLocation(this.fragment, location);
                // For example, latitude 31.2 and longitude 121.5 are stored as "31.2,121.5".
                this.fragment.query.setLatlng(TravelPoiListFragment.getLocation(this.fragment).getLatitude() + "," + TravelPoiListFragment.getLocation(this.fragment).getLongitude());
                // Reload at once on the main thread, otherwise post the reload to it.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    // The fragment is checked again before touching its views and loader manager.
                    if (this.fragment.isAdded()) {
                        // A missing or empty adapter means nothing is loaded yet. The locating
                        // flag is cleared and the first page is requested. A filled list is
                        // instead scrolled to the top and the filter config is reapplied.
                        if (this.fragment.getListAdapter() == null || this.fragment.getListAdapter().isEmpty()) {
                            TravelPoiListFragment.resetLocating(this.fragment, false);
                            this.fragment.onLoadMore();
                        } else {
                            TravelPoiListFragment.getListView(this.fragment).setSelection(0);
                            TravelPoiListFragment.applyFilterConfig(this.fragment);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("location", location);
                        // Loader id 1 carries the new location under "location", so that loader
                        // works from the same fix.
                        this.fragment.getLoaderManager().restartLoader(1, bundle, TravelPoiListFragment.getLocationLoaderCallbacks(this.fragment));
                    }
                } else {
                    // Off the main thread the work is posted to reloadWithLocation. For a
                    // non-empty list, that path resets the tag view's translation and hides the
                    // tags instead of scrolling and reapplying filters.
                    new Handler(Looper.getMainLooper()).post(() -> reloadWithLocation(this, location));
                }
            }
        }
    }

    public void onLoaderReset(Loader<Location> loader) {
    }

    public Loader<Location> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "d2442d8188db794bdaabce478233f2ca", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "d2442d8188db794bdaabce478233f2ca", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Clearing the stored location means any non-null result from the new loader differs from
        // it and causes a reload.
        TravelPoiListFragment.setLocation(this.fragment, (Location) null);
        // The REFRESH strategy is used only when the args bundle has "refresh" set to true. A null
        // bundle or a missing flag gives NORMAL.
        return TravelPoiListFragment.getLocator(this.fragment).createLoader(this.fragment.getActivity(), (bundle == null || !bundle.getBoolean("refresh")) ? com.meituan.android.common.locate.loader.LoadStrategy.NORMAL : com.meituan.android.common.locate.loader.LoadStrategy.REFRESH);
    }

    /**
     * Runs from the main-thread post. It checks isAdded again because the fragment can detach
     * between posting and running.
     */
    public static void reloadWithLocation(PoiListLocationCallbacks callbacks, Location location) {
        if (PatchProxy.isSupport(new Object[]{callbacks, location}, null, changeQuickRedirect, true, "ff411fe453621b28cd02232816f52c3d", 4611686018427387904L, new Class[]{PoiListLocationCallbacks.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callbacks, location}, null, changeQuickRedirect, true, "ff411fe453621b28cd02232816f52c3d", new Class[]{PoiListLocationCallbacks.class, Location.class}, Void.TYPE);
        } else if (callbacks.fragment.isAdded()) {
            if (callbacks.fragment.getListAdapter() == null || callbacks.fragment.getListAdapter().isEmpty()) {
                TravelPoiListFragment.resetLocating(callbacks.fragment, false);
                callbacks.fragment.onLoadMore();
            } else {
                TravelPoiListFragment.getCloudTagView(callbacks.fragment).setTranslationY(0.0f);
                TravelPoiListFragment.hideTagsNow(callbacks.fragment);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("location", location);
            callbacks.fragment.getLoaderManager().restartLoader(1, bundle, TravelPoiListFragment.getLocationLoaderCallbacks(callbacks.fragment));
        }
    }
}
