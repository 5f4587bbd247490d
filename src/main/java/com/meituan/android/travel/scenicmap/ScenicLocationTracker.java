/*
 * Tracks the device location for the scenic map fragment through an Android loader and forwards
 * only real moves to a listener. The constructor builds the LoaderCallbacks first and then fills
 * in the fragment and the loader factory, which the callbacks read only later, when the loader
 * framework calls them. Each delivered Location is compared with lastLocation by latitude and
 * longitude, the listener hears about it only when they differ, and the new value is then stored.
 * Nothing in this class starts a loader, so no location arrives until loaderCallbacks is handed to
 * a LoaderManager.
 */
package com.meituan.android.travel.scenicmap;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class ScenicLocationTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    TravelScenicMapFragment fragment;
    /**
     * Holds the most recent Location passed to onLoadFinished, whether or not it counted as a
     * change. It starts null, so the first non-null fix always counts as changed.
     */
    Location lastLocation;
    /**
     * Null until assigned from outside this class. While it is null, changes are still detected
     * and recorded, but no one is told.
     */
    ScenicMapLocationListener listener;
    LoaderManager.LoaderCallbacks<Location> loaderCallbacks;
    LocationLoaderFactory locationLoaderFactory;

    public ScenicLocationTracker(WeakReference<Fragment> fragmentWeakReference) {
        // When PatchProxy.isSupport reports a registered patch for this method, accessDispatch
        // runs the patch and the body below is skipped. The same guard opens every method in these
        // files.
        if (PatchProxy.isSupport(new Object[]{fragmentWeakReference}, this, changeQuickRedirect, false, "4bfa3f548443999cc2624fee954596c0", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentWeakReference}, this, changeQuickRedirect, false, "4bfa3f548443999cc2624fee954596c0", new Class[]{WeakReference.class}, Void.TYPE);
            return;
        }
        // The callbacks capture the tracker, not its field values, so the assignments after this
        // block are seen on every later call.
        this.loaderCallbacks = new LoaderManager.LoaderCallbacks<Location>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Nothing happens on reset, so lastLocation survives a loader restart and the next fix
            // is compared with it.
            public final void onLoaderReset(Loader<Location> loader) {
            }

            public final Loader<Location> onCreateLoader(int id, Bundle args) {
                if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "2cf8b2c4047bd4db771fb76fba402d4a", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                    return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "2cf8b2c4047bd4db771fb76fba402d4a", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                } else if (ScenicLocationTracker.this.fragment == null) {
                    // A weak reference that was already cleared when the tracker was built leaves
                    // fragment null, and then no loader is created.
                    return null;
                } else {
                    // Uses the fragment's context and the instant load strategy of the shared
                    // factory.
                    return ScenicLocationTracker.this.locationLoaderFactory.createLocationLoader(ScenicLocationTracker.this.fragment.getContext(), LocationLoaderFactory.LoadStrategy.instant);
                }
            }

            public final void onLoadFinished(Loader<Location> loader, Location data) {
                boolean changed = false;
                if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "0c09d85db406fa9324023cc107782d72", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "0c09d85db406fa9324023cc107782d72", new Class[]{Loader.class, Location.class}, Void.TYPE);
                    return;
                }
                ScenicLocationTracker scenicLocationTracker = ScenicLocationTracker.this;
                Location previous = ScenicLocationTracker.this.lastLocation;
                // The listener is notified only when the coordinates differ from the last location
                if (PatchProxy.isSupport(new Object[]{previous, data}, scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "76b3dc580c050034c83dde08c9649e68", 4611686018427387904L, new Class[]{Location.class, Location.class}, Boolean.TYPE)) {
                    changed = ((Boolean) PatchProxy.accessDispatch(new Object[]{previous, data}, scenicLocationTracker, ScenicLocationTracker.changeQuickRedirect, false, "76b3dc580c050034c83dde08c9649e68", new Class[]{Location.class, Location.class}, Boolean.TYPE)).booleanValue();
                } else if (!(previous == null && data == null) && (previous == null || data == null || data.getLatitude() != previous.getLatitude() || data.getLongitude() != previous.getLongitude())) {
                    changed = true;
                }
                if (changed && ScenicLocationTracker.this.listener != null) {
                    // A move from a fix to no fix passes null to the listener.
                    ScenicLocationTracker.this.listener.onLocationChanged(data);
                }
                // Stored unconditionally, so the next comparison is always against the newest
                // delivery, including null.
                ScenicLocationTracker.this.lastLocation = data;
            }
        };
        // The referent must be a TravelScenicMapFragment, or the cast throws. The tracker then
        // keeps a strong reference to it.
        this.fragment = (TravelScenicMapFragment) fragmentWeakReference.get();
        this.locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
    }
}
