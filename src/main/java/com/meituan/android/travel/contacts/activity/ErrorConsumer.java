/*
 * Turns the fragment's static onVisitorsLoadError into an untyped Action1 so it can be passed
 * where a Throwable handler is expected. The instance keeps only the fragment. create and call
 * each check for a PatchProxy redirect first.
 */
package com.meituan.android.travel.contacts.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw rx Action1 that forwards each emitted Throwable to onVisitorsLoadError for the bound fragment.
 */
public final class ErrorConsumer implements Action1 {
    /**
     * Redirect holder consulted by the PatchProxy checks in create and call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every error this instance sees is reported against this fragment.
     */
    private final TravelContactsListFragment fragment;

    public ErrorConsumer(TravelContactsListFragment travelContactsListFragment) {
        this.fragment = travelContactsListFragment;
    }

    public static Action1 create(TravelContactsListFragment travelContactsListFragment) {
        // Either the redirect's result or a fresh consumer bound to the fragment.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "3003b6c50dc40053c772dadcddd5c60c", 4611686018427387904L, new Class[]{TravelContactsListFragment.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "3003b6c50dc40053c772dadcddd5c60c", new Class[]{TravelContactsListFragment.class}, Action1.class) : new ErrorConsumer(travelContactsListFragment);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cb72ad12f6511518344c576c7c48df6a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cb72ad12f6511518344c576c7c48df6a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Anything emitted that is not a Throwable fails this cast with ClassCastException
            // instead of reaching the fragment.
            TravelContactsListFragment.onVisitorsLoadError(this.fragment, (Throwable) obj);
        }
    }
}
