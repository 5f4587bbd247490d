/*
 * Adapts a TripListWrapperFragment into a DataObserver that, unless redirected, forwards every
 * changed value uncast, together with the held fragment, to
 * TripListWrapperFragment.startLocationLoading. The create factory and onChanged each check
 * PatchProxy.isSupport against changeQuickRedirect first and, when it reports a replacement, route
 * the call through PatchProxy.accessDispatch, skipping the local body.
 */
package com.meituan.android.travel.trip.newlist;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentResultCallback implements DataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripListWrapperFragment fragment;

    public FragmentResultCallback(TripListWrapperFragment tripListWrapperFragment) {
        this.fragment = tripListWrapperFragment;
    }

    /**
     * Static factory returning a new callback bound to the given fragment, or whatever the
     * redirected dispatch returns.
     */
    public static DataObserver create(TripListWrapperFragment tripListWrapperFragment) {
        if (PatchProxy.isSupport(new Object[]{tripListWrapperFragment}, null, changeQuickRedirect, true, "05ab141f9d1adfe663a53473e3bc7a6c", 4611686018427387904L, new Class[]{TripListWrapperFragment.class}, DataObserver.class)) {
            return (DataObserver) PatchProxy.accessDispatch(new Object[]{tripListWrapperFragment}, null, changeQuickRedirect, true, "05ab141f9d1adfe663a53473e3bc7a6c", new Class[]{TripListWrapperFragment.class}, DataObserver.class);
        }
        return new FragmentResultCallback(tripListWrapperFragment);
    }

    public final void onChanged(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ea9b6157dff2e990e2ae321b8c2e8262", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ea9b6157dff2e990e2ae321b8c2e8262", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The value is passed on as a plain Object, so no type check happens here before
            // startLocationLoading.
            TripListWrapperFragment.startLocationLoading(this.fragment, obj);
        }
    }
}
