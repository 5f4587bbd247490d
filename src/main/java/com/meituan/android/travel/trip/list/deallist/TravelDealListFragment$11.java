/*
 * Positive-button handler of the locate-error dialog built in TravelDealListFragment$6. If the
 * captured activity is still alive and not finishing, the click restarts loader 2 with the
 * fragment's hot-POI callbacks.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$11 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;
    /**
     * Captured when the dialog is built. If it is null or finishing, the click is ignored.
     */
    public final FragmentActivity activity;

    public TravelDealListFragment$11(TravelDealListFragment travelDealListFragment, FragmentActivity fragmentActivity) {
        this.fragment = travelDealListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d184f0f5fc86fd107a903934c2fafe4e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d184f0f5fc86fd107a903934c2fafe4e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.activity == null || this.activity.isFinishing()) {
        } else {
            // restartLoader drops any existing loader with id 2 and creates a new one. The null
            // bundle means the callbacks' onCreateLoader gets no arguments.
            this.fragment.getLoaderManager().restartLoader(2, null, TravelDealListFragment.getHotPoiLoaderCallbacks(this.fragment));
        }
    }
}
