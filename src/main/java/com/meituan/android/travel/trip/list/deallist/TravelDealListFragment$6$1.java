/*
 * Runnable posted after a new location arrives. It runs only while the fragment is still added. If
 * the list is null or empty, it resets ad loading and retries the whole load; if the list already
 * has data, it reloads deals and tabs. In both cases it then restarts loader 3 with the location
 * as an argument.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.location.Location;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$6$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The enclosing loader callbacks, used to reach the fragment.
     */
    public final TravelDealListFragment$6 owner;
    public final Location location;

    public TravelDealListFragment$6$1(TravelDealListFragment$6 travelDealListFragment$6, Location location) {
        this.owner = travelDealListFragment$6;
        this.location = location;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fd371ed7ec90c61423775dde4d5494a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fd371ed7ec90c61423775dde4d5494a", new Class[0], Void.TYPE);
        } else if (this.owner.fragment.isAdded()) {
            // Example: a null or empty list resets ad loading to false and runs onRetry; a list
            // with 10 deals keeps them and reloads deals and tabs for the new position.
            if (this.owner.fragment.getListData() == null || this.owner.fragment.getListData().isEmpty()) {
                TravelDealListFragment.resetAdLoading(this.owner.fragment, false);
                this.owner.fragment.onRetry();
            } else {
                TravelDealListFragment.reloadDealsFor(this.owner.fragment);
                TravelDealListFragment.reloadTabFor(this.owner.fragment);
            }
            // The location is stored under the key "location" for loader 3's callbacks. This step
            // follows either branch above.
            Bundle bundle = new Bundle();
            bundle.putParcelable("location", this.location);
            this.owner.fragment.getLoaderManager().restartLoader(3, bundle, TravelDealListFragment.getLocateLoaderCallbacks(this.owner.fragment));
        }
    }
}
