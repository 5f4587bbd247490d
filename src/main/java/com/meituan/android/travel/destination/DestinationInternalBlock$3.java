package com.meituan.android.travel.destination;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Location callbacks for the block. A new location starts the city lookup, and a missing location
 * reports a failed locate.
 */
public final class DestinationInternalBlock$3 implements LoaderManager.LoaderCallbacks<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationInternalBlock block;

    public DestinationInternalBlock$3(DestinationInternalBlock destinationInternalBlock) {
        this.block = destinationInternalBlock;
    }

    public final void onLoadFinished(Loader<Location> loader, Location location) {
        if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "c51ccf15d99d096f50724a2e57fe6b57", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "c51ccf15d99d096f50724a2e57fe6b57", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (location != null) {
            // A location that is the same object as the last one is ignored, so the city lookup is
            // not repeated for it.
            if (location != DestinationInternalBlock.getLastLocation(this.block)) {
                // The new Handler is bound to the current thread's looper. Loading the city is
                // deferred to a later message on that thread instead of starting inside this
                // callback.
                new Handler().post(new DestinationInternalBlock$3$1(this, location));
            }
        } else {
            // A null location means locating failed.
            this.block.onLocateFailed();
        }
    }

    public final void onLoaderReset(Loader<Location> loader) {
    }

    public final Loader<Location> onCreateLoader(int id, Bundle bundle) {
        boolean refresh = false;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "9f14cc5161ade3d977b32fca60b7a488", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "9f14cc5161ade3d977b32fca60b7a488", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Each new location loader clears the last location, so the next result is compared
        // against null.
        DestinationInternalBlock.setLastLocation(this.block, null);
        // A null bundle, or one without "refresh", uses the cached position. Only "refresh" set to
        // true forces a fresh fix.
        if (bundle != null && bundle.getBoolean("refresh", false)) {
            refresh = true;
        }
        LocationLoaderFactory.LoadStrategy loadStrategy = refresh ? LocationLoaderFactory.LoadStrategy.refresh : LocationLoaderFactory.LoadStrategy.useCache;
        return DestinationInternalBlock.getLocationLoaderFactory(this.block).createLocationLoader(this.block.getActivity(), loadStrategy);
    }
}
