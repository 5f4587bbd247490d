package com.meituan.android.travel.trip.newlist;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Positive button of the location-error dialog. It restarts the location loader to try again.
 */
public final class TripListWrapperFragment$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripListWrapperFragment fragment;

    public final FragmentActivity activity;

    public TripListWrapperFragment$2(TripListWrapperFragment tripListWrapperFragment, FragmentActivity fragmentActivity) {
        this.fragment = tripListWrapperFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "1387898ebf58a6fa0c920718268b3242", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "1387898ebf58a6fa0c920718268b3242", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.activity != null && !this.activity.isFinishing()) {
            TripListWrapperFragment.startLocationLoading(this.fragment, null);
        }
    }
}
