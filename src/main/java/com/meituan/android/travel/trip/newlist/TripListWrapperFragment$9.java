package com.meituan.android.travel.trip.newlist;

import android.content.DialogInterface;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Negative button of the location-error dialog. Instead of retrying or picking a point, it
 * dispatches the "/filter/sort_reset" signal.
 */
public final class TripListWrapperFragment$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripListWrapperFragment fragment;

    public TripListWrapperFragment$9(TripListWrapperFragment tripListWrapperFragment) {
        this.fragment = tripListWrapperFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "79afa5f45c32997762026cd6843bc3a8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "79afa5f45c32997762026cd6843bc3a8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.fragment.getDispatcher() != null) {
            this.fragment.getDispatcher().sendSignal(new TaskSignal("/filter/sort_reset"));
        }
    }
}
