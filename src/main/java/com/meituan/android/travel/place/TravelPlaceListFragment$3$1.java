package com.meituan.android.travel.place;

import android.location.Location;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted from the location loader's finish callback, so the loader restart below runs after that
 * callback has returned, not inside it.
 */
public final class TravelPlaceListFragment$3$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Location location;
    public final TravelPlaceListFragment$3 callbacks;

    public TravelPlaceListFragment$3$1(TravelPlaceListFragment$3 callbacks, Location location) {
        this.callbacks = callbacks;
        this.location = location;
    }

    public final void run() {
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5145012f72502bdd73f6d50d9ecfd1a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5145012f72502bdd73f6d50d9ecfd1a5", new Class[0], Void.TYPE);
        } else if (this.callbacks.fragment.isAdded()) {
            // hand the new location to loader 2
            Bundle args = new Bundle();
            args.putParcelable("location", this.location);
            this.callbacks.fragment.getLoaderManager().restartLoader(2, args, TravelPlaceListFragment.getLoaderCallbacks(this.callbacks.fragment));
        }
    }
}
