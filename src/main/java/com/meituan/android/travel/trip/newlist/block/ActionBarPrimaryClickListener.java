/*
 * Turns a click on the action bar's primary control into a call to
 * TripListActionBar.onSearchClicked, passing the bar captured at construction and the clicked
 * view. The static create factory and the constructor both produce a listener that holds the same
 * final bar reference.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarPrimaryClickListener implements View.OnClickListener {
    /**
     * Static redirect hook shared by all instances. When PatchProxy.isSupport reports a redirect
     * for a method, the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripListActionBar actionBar;

    public ActionBarPrimaryClickListener(TripListActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * Returns the redirected result when one exists; otherwise returns a new listener bound to
     * actionBar.
     */
    public static View.OnClickListener create(TripListActionBar actionBar) {
        return PatchProxy.isSupport(new Object[]{actionBar}, null, changeQuickRedirect, true, "5f1956af8b71bc408704a861b2f11f5c", 4611686018427387904L, new Class[]{TripListActionBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{actionBar}, null, changeQuickRedirect, true, "5f1956af8b71bc408704a861b2f11f5c", new Class[]{TripListActionBar.class}, View.OnClickListener.class) : new ActionBarPrimaryClickListener(actionBar);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "826858ddc8e0e63b38d7e1cba324ad0e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "826858ddc8e0e63b38d7e1cba324ad0e", new Class[]{View.class}, Void.TYPE);
        } else {
            // The static handler receives both the bar and the view that was clicked.
            TripListActionBar.onSearchClicked(this.actionBar, view);
        }
    }
}
