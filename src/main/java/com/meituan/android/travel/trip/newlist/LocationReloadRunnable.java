/*
 * Wraps a TripListWrapperFragment.LocationCompleteListener as a Runnable whose run, unless
 * redirected, calls the listener class's static reloadOnMainThread with the held listener. Like
 * the create factory, run first checks PatchProxy.isSupport against changeQuickRedirect and
 * dispatches through PatchProxy.accessDispatch when a replacement is registered, so the body does
 * not run in that case.
 */
package com.meituan.android.travel.trip.newlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationReloadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Listener passed to reloadOnMainThread each time run executes; set once in the constructor.
     */
    private final TripListWrapperFragment.LocationCompleteListener listener;

    public LocationReloadRunnable(TripListWrapperFragment.LocationCompleteListener locationListener) {
        this.listener = locationListener;
    }

    public static Runnable create(TripListWrapperFragment.LocationCompleteListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "8c174770091c7450cd30f650e64d9252", 4611686018427387904L, new Class[]{TripListWrapperFragment.LocationCompleteListener.class}, Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "8c174770091c7450cd30f650e64d9252", new Class[]{TripListWrapperFragment.LocationCompleteListener.class}, Runnable.class);
        }
        return new LocationReloadRunnable(listener);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c8725ed493e2dcd4cb713b68de0c16a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c8725ed493e2dcd4cb713b68de0c16a", new Class[0], Void.TYPE);
        } else {
            // Calling run more than once repeats the reload call, since no state here records an
            // earlier run.
            TripListWrapperFragment.LocationCompleteListener.reloadOnMainThread(this.listener);
        }
    }
}
