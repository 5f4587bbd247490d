/*
 * Click handler for the album screen's error view: each tap calls
 * TripPackageAlbumActivity.retryLoad with the held activity, which shows the progress view again
 * and starts a new load. The activity obtains its instance from create once, in initListener.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.album;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripPackageAlbumClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripPackageAlbumActivity activity;

    public TripPackageAlbumClickListener(TripPackageAlbumActivity tripPackageAlbumActivity) {
        this.activity = tripPackageAlbumActivity;
    }

    /**
     * Unless PatchProxy dispatches the call instead, this returns a new listener bound to the
     * given activity.
     */
    public static View.OnClickListener create(TripPackageAlbumActivity tripPackageAlbumActivity) {
        return PatchProxy.isSupport(new Object[]{tripPackageAlbumActivity}, null, changeQuickRedirect, true, "bd2636c2ef3c126bcaf545dd129a3bb3", 4611686018427387904L, new Class[]{TripPackageAlbumActivity.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tripPackageAlbumActivity}, null, changeQuickRedirect, true, "bd2636c2ef3c126bcaf545dd129a3bb3", new Class[]{TripPackageAlbumActivity.class}, View.OnClickListener.class) : new TripPackageAlbumClickListener(tripPackageAlbumActivity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4150eb5e7d71ddc5a269148cea8ea2e1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4150eb5e7d71ddc5a269148cea8ea2e1", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed along, but retryLoad works only with the activity.
            TripPackageAlbumActivity.retryLoad(this.activity, view);
        }
    }
}
