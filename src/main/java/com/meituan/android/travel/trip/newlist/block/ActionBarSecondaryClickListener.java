/*
 * Turns a click on the action bar's secondary control into a call to
 * TripListActionBar.onTitleClicked, passing the bar captured at construction and the clicked view.
 * The static create factory and the constructor both produce a listener that holds the same final
 * bar reference.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarSecondaryClickListener implements View.OnClickListener {
    /**
     * Static redirect hook shared by all instances. When PatchProxy.isSupport reports a redirect
     * for a method, the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripListActionBar actionBar;

    public ActionBarSecondaryClickListener(TripListActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static View.OnClickListener create(TripListActionBar actionBar) {
        // Returns the redirected result when one exists; otherwise returns a new listener bound to
        // actionBar.
        return PatchProxy.isSupport(new Object[]{actionBar}, null, changeQuickRedirect, true, "a318daf12159b95469a5c0c629ef9241", 4611686018427387904L, new Class[]{TripListActionBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{actionBar}, null, changeQuickRedirect, true, "a318daf12159b95469a5c0c629ef9241", new Class[]{TripListActionBar.class}, View.OnClickListener.class) : new ActionBarSecondaryClickListener(actionBar);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d4d9ace449454f1a2a608efc44693ac3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d4d9ace449454f1a2a608efc44693ac3", new Class[]{View.class}, Void.TYPE);
        } else {
            // The static handler receives both the bar and the view that was clicked.
            TripListActionBar.onTitleClicked(this.actionBar, view);
        }
    }
}
