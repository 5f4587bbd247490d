package com.meituan.android.travel.place;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Loader callbacks for the device location: a new non-null fix triggers a reload keyed by that
 * location, and a null result reports failure.
 */
public final class TravelPlaceListFragment$3 implements LoaderManager.LoaderCallbacks<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPlaceListFragment fragment;

    public TravelPlaceListFragment$3(TravelPlaceListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onLoadFinished(Loader<Location> loader, Location data) {
        Location location = data;
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "26b55ccdac4190c8669ffaf7f682b3b3", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "26b55ccdac4190c8669ffaf7f682b3b3", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (location != null) {
            // only react to a location object other than the current one
            if (location != TravelPlaceListFragment.getLocation(this.fragment)) {
                // A no-argument Handler posts to the looper of the calling thread, deferring the
                // restart past this callback.
                new Handler().post(new TravelPlaceListFragment$3$1(this, location));
            }
        } else {
            // A null result means no fix was obtained.
            this.fragment.onLocationFailed();
        }
    }

    public final Loader<Location> onCreateLoader(int id, Bundle args) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9c5b5d7557a2db78689a5c40a909e0b9", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9c5b5d7557a2db78689a5c40a909e0b9", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Clearing the stored location makes the first non-null fix from the new loader count as
        // new, unless something stores a location first.
        TravelPlaceListFragment.setLocation(this.fragment, null);
        boolean needRefresh = false;
        // No args, or no "refresh" key, means the cached location is accepted. Only "refresh" set
        // to true forces a fresh fix.
        if (args != null) {
            needRefresh = args.getBoolean("refresh", false);
        }
        LocationLoaderFactory.LoadStrategy loadStrategy = LocationLoaderFactory.LoadStrategy.useCache;
        if (needRefresh) {
            i = 1;
        }
        if (i != 0) {
            loadStrategy = LocationLoaderFactory.LoadStrategy.refresh;
        }
        return TravelPlaceListFragment.getLocationLoaderFactory(this.fragment).createLocationLoader(this.fragment.getActivity(), loadStrategy);
    }

    public final void onLoaderReset(Loader<Location> loader) {
    }
}
