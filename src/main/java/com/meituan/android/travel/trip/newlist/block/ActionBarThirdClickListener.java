/*
 * Sends a click on an action bar item to TripListActionBar.onMapClicked, passing along the bar it
 * was constructed with and the clicked view. Before doing their own work, create and onClick each
 * ask PatchProxy whether the static changeQuickRedirect hook takes the call, and they run locally
 * only when it does not.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarThirdClickListener implements View.OnClickListener {

    /**
     * Hook that PatchProxy consults in create and onClick before their normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bar passed to onMapClicked; final and assigned only in the constructor.
     */
    private final TripListActionBar actionBar;

    public ActionBarThirdClickListener(TripListActionBar v) {
        this.actionBar = v;
    }

    public static View.OnClickListener create(TripListActionBar v) {
        // When the hook supports this call, its result is returned in place of a fresh listener.
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "e78af3b8272fa520d9ee1d8ab9e264a2", 4611686018427387904L, new Class[]{TripListActionBar.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "e78af3b8272fa520d9ee1d8ab9e264a2", new Class[]{TripListActionBar.class}, View.OnClickListener.class);
        }
        return new ActionBarThirdClickListener(v);
    }

    @Override
    public void onClick(View view) {
        // A supported hook consumes the click, so onMapClicked runs only in the else branch.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fd2f5b68b75502655ec1c485b0b7eae6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fd2f5b68b75502655ec1c485b0b7eae6", new Class[]{View.class}, Void.TYPE);
        } else {
            TripListActionBar.onMapClicked(actionBar, view);
        }
    }
}
