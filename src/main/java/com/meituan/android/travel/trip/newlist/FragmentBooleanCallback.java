/*
 * Adapts a TripListWrapperFragment into a DataObserver: unless redirected, every value delivered
 * to onChanged is cast to Boolean and passed, with the held fragment, to the fragment class's
 * static updateHeaderVisibility. Both the create factory and onChanged first ask
 * PatchProxy.isSupport whether changeQuickRedirect carries a replacement and, if so, return or run
 * PatchProxy.accessDispatch instead of the local body.
 */
package com.meituan.android.travel.trip.newlist;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentBooleanCallback implements DataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment handed to updateHeaderVisibility on every change; fixed at construction.
     */
    private final TripListWrapperFragment fragment;

    public FragmentBooleanCallback(TripListWrapperFragment tripListWrapperFragment) {
        this.fragment = tripListWrapperFragment;
    }

    public static DataObserver create(TripListWrapperFragment tripListWrapperFragment) {
        if (PatchProxy.isSupport(new Object[]{tripListWrapperFragment}, null, changeQuickRedirect, true, "429247f95b19adf01e657b7101e7d48d", 4611686018427387904L, new Class[]{TripListWrapperFragment.class}, DataObserver.class)) {
            return (DataObserver) PatchProxy.accessDispatch(new Object[]{tripListWrapperFragment}, null, changeQuickRedirect, true, "429247f95b19adf01e657b7101e7d48d", new Class[]{TripListWrapperFragment.class}, DataObserver.class);
        }
        return new FragmentBooleanCallback(tripListWrapperFragment);
    }

    public final void onChanged(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f3bf9877fcc5a707758283e224a03e9f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f3bf9877fcc5a707758283e224a03e9f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Boolean value fails this cast with ClassCastException, while null passes
            // through as a null Boolean.
            TripListWrapperFragment.updateHeaderVisibility(this.fragment, (Boolean) obj);
        }
    }
}
