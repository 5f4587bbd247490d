/*
 * Wraps the fragment's static buildContactsList as an untyped Func1 so it can be used as a map
 * step over visitor responses. The instance keeps only the fragment. create and call each let a
 * PatchProxy redirect replace their body first.
 */
package com.meituan.android.travel.contacts.activity;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Raw rx Func1 that turns a VisitorResponseData into whatever buildContactsList returns for the
 * bound fragment.
 */
public final class VisitorDataMapper implements Func1 {
    /**
     * Static redirect holder read by both PatchProxy checks below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; every response mapped by this instance is built against this
     * fragment.
     */
    private final TravelContactsListFragment fragment;

    public VisitorDataMapper(TravelContactsListFragment travelContactsListFragment) {
        this.fragment = travelContactsListFragment;
    }

    public static Func1 create(TravelContactsListFragment travelContactsListFragment) {
        // Returns the redirect's result if PatchProxy.isSupport reports one, otherwise a new
        // mapper for the given fragment.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "9604d92a42b0f6e03f07f86cba7c7be6", 4611686018427387904L, new Class[]{TravelContactsListFragment.class}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "9604d92a42b0f6e03f07f86cba7c7be6", new Class[]{TravelContactsListFragment.class}, Func1.class) : new VisitorDataMapper(travelContactsListFragment);
    }

    public final Object call(Object obj) {
        // An input that is not a VisitorResponseData fails the cast with ClassCastException.
        // Whatever buildContactsList returns, including null, becomes this step's output.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bdea1af84fce1027624c90a6c4fd4f61", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bdea1af84fce1027624c90a6c4fd4f61", new Class[]{Object.class}, Object.class) : TravelContactsListFragment.buildContactsList(this.fragment, (VisitorResponseData) obj);
    }
}
