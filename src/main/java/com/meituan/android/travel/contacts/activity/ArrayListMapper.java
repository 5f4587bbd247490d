/*
 * Wraps the fragment's static buildDisplayModels as an untyped Func1 so it can serve as a map
 * step. The instance keeps only the fragment, and call passes each value through it. Both create
 * and call let a PatchProxy redirect take over first.
 */
package com.meituan.android.travel.contacts.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * Raw rx Func1 that maps an emitted ArrayList through buildDisplayModels for the bound fragment.
 */
public final class ArrayListMapper implements Func1 {
    /**
     * Shared by both PatchProxy checks below; it decides between the redirect and the local code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelContactsListFragment fragment;

    public ArrayListMapper(TravelContactsListFragment travelContactsListFragment) {
        this.fragment = travelContactsListFragment;
    }

    public static Func1 create(TravelContactsListFragment travelContactsListFragment) {
        // With no redirect, a new mapper is built around the given fragment.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "f76d51a9f4c5a234665ade401e17b288", 4611686018427387904L, new Class[]{TravelContactsListFragment.class}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "f76d51a9f4c5a234665ade401e17b288", new Class[]{TravelContactsListFragment.class}, Func1.class) : new ArrayListMapper(travelContactsListFragment);
    }

    public final Object call(Object obj) {
        // The value returned by buildDisplayModels is this step's output. A non-ArrayList input
        // fails the cast with ClassCastException before the fragment is reached.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "be5d0b252bc5dfcd3b68290d1149554c", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "be5d0b252bc5dfcd3b68290d1149554c", new Class[]{Object.class}, Object.class) : TravelContactsListFragment.buildDisplayModels(this.fragment, (ArrayList) obj);
    }
}
