/*
 * Dialog button handler that opens the map point picker. On click it checks that the captured
 * activity exists and is not finishing, then starts the "map/selectpoint" URI through the
 * fragment.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PickMapPointClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;
    /**
     * Captured when the dialog is built. If it is null or finishing, the click does nothing.
     */
    public final FragmentActivity activity;

    public PickMapPointClickListener(TravelDealListFragment travelDealListFragment, FragmentActivity fragmentActivity) {
        this.fragment = travelDealListFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3301c4afac5f796fbe2a6af21f2b28d3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3301c4afac5f796fbe2a6af21f2b28d3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.activity == null || this.activity.isFinishing()) {
        } else {
            // Started without a request code, so this call delivers no result back to the
            // fragment.
            this.fragment.startActivity(new UriUtils.Builder("map/selectpoint").toIntent());
        }
    }
}
