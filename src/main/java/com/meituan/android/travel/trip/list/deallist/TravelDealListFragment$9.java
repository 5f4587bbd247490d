/*
 * Negative-button handler of the locate-error dialog built in TravelDealListFragment$6: a click
 * calls applySmartSort on the fragment.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;

    public TravelDealListFragment$9(TravelDealListFragment travelDealListFragment) {
        this.fragment = travelDealListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0b6d7ac0dc51641773eb9b82ac278d7b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0b6d7ac0dc51641773eb9b82ac278d7b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Runs without checking the activity. The AlertDialog dismisses itself after a button
            // click.
            TravelDealListFragment.applySmartSort(this.fragment);
        }
    }
}
