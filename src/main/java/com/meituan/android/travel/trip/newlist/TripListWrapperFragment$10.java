package com.meituan.android.travel.trip.newlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Neutral button of the location-error dialog. It opens the map point picker so the user can
 * choose a location by hand.
 */
public final class TripListWrapperFragment$10 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripListWrapperFragment fragment;

    public final FragmentActivity activity;

    public TripListWrapperFragment$10(TripListWrapperFragment tripListWrapperFragment, FragmentActivity fragmentActivity) {
        this.fragment = tripListWrapperFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "cc38a9b6adb57c92d70c9eaa72075274", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "cc38a9b6adb57c92d70c9eaa72075274", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null dialog is tolerated, and the picker still opens.
        if (dialog != null) {
            dialog.dismiss();
        }
        // No picker is started once the host activity is gone or finishing.
        if (this.activity != null && !this.activity.isFinishing()) {
            Intent intent = new UriUtils.Builder("map/selectpoint").toIntent();
            intent.putExtra("select_point_for_route", true);
            // This is started through the fragment, so the result comes back to the fragment's
            // onActivityResult tagged with request code 2.
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
