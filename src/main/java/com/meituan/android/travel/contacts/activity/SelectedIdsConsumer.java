/*
 * Carries a selected id into a list callback: each list that call receives is handed to the
 * fragment's static onVisitorsLoaded together with the id fixed at construction. create and call
 * both let a PatchProxy redirect run first.
 */
package com.meituan.android.travel.contacts.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class SelectedIdsConsumer implements Action1 {
    /**
     * Redirect holder read by the PatchProxy checks in create and call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelContactsListFragment fragment;
    /**
     * Captured when the consumer is created, so later emissions all reuse this id even if the
     * selection has changed since.
     */
    private final long selectedId;

    public SelectedIdsConsumer(TravelContactsListFragment travelContactsListFragment, long selectedId) {
        this.fragment = travelContactsListFragment;
        this.selectedId = selectedId;
    }

    public static Action1 create(TravelContactsListFragment travelContactsListFragment, long selectedId) {
        // selectedId is boxed to Long for the argument array, and Long.TYPE marks the parameter as
        // a primitive long.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment, new Long(selectedId)}, null, changeQuickRedirect, true, "f67b93141f20a0d41d8860583ed3bd53", 4611686018427387904L, new Class[]{TravelContactsListFragment.class, Long.TYPE}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment, new Long(selectedId)}, null, changeQuickRedirect, true, "f67b93141f20a0d41d8860583ed3bd53", new Class[]{TravelContactsListFragment.class, Long.TYPE}, Action1.class) : new SelectedIdsConsumer(travelContactsListFragment, selectedId);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "64ad00af86ee0e78d72db69de37151fd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "64ad00af86ee0e78d72db69de37151fd", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast to List throws ClassCastException on any other emitted type; a null
            // emission passes through as null.
            TravelContactsListFragment.onVisitorsLoaded(this.fragment, this.selectedId, (List) obj);
        }
    }
}
