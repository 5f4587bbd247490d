/*
 * Cancel handler for the locate-error dialog built in TravelDealListFragment$6. Cancelling it, for
 * example with the back key, reloads loader 2 in the same way as the positive button in
 * TravelDealListFragment$11.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealListFragment$12 implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;
    public final FragmentActivity activity;

    public TravelDealListFragment$12(TravelDealListFragment travelDealListFragment, FragmentActivity fragmentActivity) {
        this.fragment = travelDealListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "de4a4012dfd6fb8395c3da7510376900", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "de4a4012dfd6fb8395c3da7510376900", new Class[]{DialogInterface.class}, Void.TYPE);
        } else if (this.activity == null || this.activity.isFinishing()) {
        } else {
            // Runs only if the activity check above passes, so nothing reloads once the activity
            // is gone or finishing.
            this.fragment.getLoaderManager().restartLoader(2, null, TravelDealListFragment.getHotPoiLoaderCallbacks(this.fragment));
        }
    }
}
