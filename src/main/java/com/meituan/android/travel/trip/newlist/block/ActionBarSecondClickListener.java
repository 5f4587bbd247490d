/*
 * Turns a click on an action bar item into a call to TripListActionBar.onShareClicked, passing
 * along the bar it was built with and the clicked view. The create factory and onClick each first
 * let PatchProxy claim the call through the static changeQuickRedirect hook, and they fall back to
 * their own body otherwise.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionBarSecondClickListener implements View.OnClickListener {

    /**
     * Hook shared by create and onClick; PatchProxy checks it before either method does its own
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bar given to onShareClicked on each click; final, fixed by the constructor.
     */
    private final TripListActionBar actionBar;

    public ActionBarSecondClickListener(TripListActionBar v) {
        this.actionBar = v;
    }

    public static View.OnClickListener create(TripListActionBar v) {
        // A supported hook supplies the returned listener instead of a new
        // ActionBarSecondClickListener.
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "83d100357c712563d7a4d4d429c1c478", 4611686018427387904L, new Class[]{TripListActionBar.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "83d100357c712563d7a4d4d429c1c478", new Class[]{TripListActionBar.class}, View.OnClickListener.class);
        }
        return new ActionBarSecondClickListener(v);
    }

    @Override
    public void onClick(View view) {
        // If the hook takes the click, onShareClicked is skipped for that click.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eab9c3b3d73a3c91952867c364f844c0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eab9c3b3d73a3c91952867c364f844c0", new Class[]{View.class}, Void.TYPE);
        } else {
            TripListActionBar.onShareClicked(actionBar, view);
        }
    }
}
