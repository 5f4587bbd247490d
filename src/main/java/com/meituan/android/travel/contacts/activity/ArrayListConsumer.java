/*
 * Adapts a static fragment callback to rx's untyped Action1 so it can be handed to a subscription.
 * The instance holds only the fragment, and call casts each value and delegates to it. Both create
 * and call first let a PatchProxy redirect replace their body.
 */
package com.meituan.android.travel.contacts.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Raw rx Action1 that hands each emitted ArrayList to setContactsList for the bound fragment.
 */
public final class ArrayListConsumer implements Action1 {
    /**
     * Static redirect holder passed to both PatchProxy checks in this class; the checks decide
     * whether the local code or accessDispatch runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once at construction, so every value this consumer receives goes to the same
     * fragment.
     */
    private final TravelContactsListFragment fragment;

    public ArrayListConsumer(TravelContactsListFragment travelContactsListFragment) {
        this.fragment = travelContactsListFragment;
    }

    public static Action1 create(TravelContactsListFragment travelContactsListFragment) {
        // Returns whatever the redirect produces when PatchProxy.isSupport says so; otherwise a
        // new consumer bound to the given fragment.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "5c415ffd147502bdd304a6aa99165a35", 4611686018427387904L, new Class[]{TravelContactsListFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "5c415ffd147502bdd304a6aa99165a35", new Class[]{TravelContactsListFragment.class}, Action1.class) : new ArrayListConsumer(travelContactsListFragment);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "594b29ddc4927250e36518b04db0e24f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "594b29ddc4927250e36518b04db0e24f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The unchecked cast throws ClassCastException if the stream emits something other
            // than an ArrayList.
            TravelContactsListFragment.setContactsList(this.fragment, (ArrayList) obj);
        }
    }
}
