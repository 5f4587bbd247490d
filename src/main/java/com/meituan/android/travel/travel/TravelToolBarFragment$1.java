/*
 * Location loader callbacks for TravelToolBarFragment. onCreateLoader asks the fragment's locator
 * for a loader that either uses the cache or refreshes. onLoadFinished stores each new location on
 * the fragment and, when the fragment's query has a range, schedules a reload. The only state
 * involved is the fragment's locator, location and query, reached through its static accessors.
 */
package com.meituan.android.travel.travel;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelToolBarFragment$1 implements LoaderManager.LoaderCallbacks<Location> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelToolBarFragment this$0;

    public TravelToolBarFragment$1(TravelToolBarFragment travelToolBarFragment) {
        this.this$0 = travelToolBarFragment;
    }

    @Override
    public final Loader<Location> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "851b1d32f95c151a3a5c16305b4ec9b9", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "851b1d32f95c151a3a5c16305b4ec9b9", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // A null bundle or a missing refresh key both mean useCache; only refresh=true makes the
        // locator refresh.
        boolean refresh = bundle != null && bundle.getBoolean("refresh", false);
        LocationLoaderFactory.LoadStrategy strategy = LocationLoaderFactory.LoadStrategy.useCache;
        if (refresh) {
            strategy = LocationLoaderFactory.LoadStrategy.refresh;
        }
        return TravelToolBarFragment.getLocator(this.this$0).createLoader(this.this$0.getActivity(), strategy);
    }

    @Override
    public final void onLoaderReset(Loader<Location> loader) {
    }

    @Override
    public final void onLoadFinished(Loader<Location> loader, Location location) {
        if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "9a6ea0c1ba905fa5776feac9c7d9ee2d", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "9a6ea0c1ba905fa5776feac9c7d9ee2d", new Class[]{Loader.class, Location.class}, Void.TYPE);
        } else if (location != null && location != TravelToolBarFragment.getLocation(this.this$0)) {
            TravelToolBarFragment.setLocation(this.this$0, location);
            // Without a range in the query, the location is only stored and no reload follows.
            if (TravelToolBarFragment.getQuery(this.this$0).getRange() != null) {
                // new Handler() binds to the current thread's Looper, so reload runs in a later
                // message, after this callback has returned, not inside it.
                new Handler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1aba0866acd897c823b6ee3fc681335", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1aba0866acd897c823b6ee3fc681335", new Class[0], Void.TYPE);
                        } else {
                            TravelToolBarFragment.reload(TravelToolBarFragment$1.this.this$0);
                        }
                    }
                });
            }
        }
    }
}
