/*
 * Routes a click on an action bar item to TripListActionBar.onBackClicked, passing along the bar
 * given at construction and the clicked view. Both the static create factory and onClick first
 * offer the call to PatchProxy through the shared changeQuickRedirect hook, and they run their own
 * body only when the hook does not take the call.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击事件
 */
public final class ActionBarItemClickListener implements View.OnClickListener {

    /**
     * Hook read by PatchProxy in create and onClick; while it does not support a call, the plain
     * body of that method runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bar handed to onBackClicked on every click; set once in the constructor and never changed.
     */
    private final TripListActionBar actionBar;

    public ActionBarItemClickListener(TripListActionBar v) {
        this.actionBar = v;
    }

    public static View.OnClickListener create(TripListActionBar v) {
        // If the hook supports this static call, the listener returned by accessDispatch is used
        // and no new instance is built here.
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "d64b478b0de418be7d2cf21f823927cd", 4611686018427387904L, new Class[]{TripListActionBar.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "d64b478b0de418be7d2cf21f823927cd", new Class[]{TripListActionBar.class}, View.OnClickListener.class);
        }
        return new ActionBarItemClickListener(v);
    }

    @Override
    public void onClick(View view) {
        // When the hook supports the call it takes the click, and onBackClicked is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "706fd87a1220315c6604a07167903853", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "706fd87a1220315c6604a07167903853", new Class[]{View.class}, Void.TYPE);
        } else {
            TripListActionBar.onBackClicked(actionBar, view);
        }
    }
}
