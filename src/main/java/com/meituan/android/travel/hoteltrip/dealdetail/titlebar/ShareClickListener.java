/*
 * Forwards a share click to TripPackageTitleBar.onShareClicked, which passes the title bar's
 * current dealInfo to its listener. initViews attaches an instance from create to the share view,
 * and only if that view exists in the layout.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.titlebar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripPackageTitleBar titleBar;

    public ShareClickListener(TripPackageTitleBar tripPackageTitleBar) {
        this.titleBar = tripPackageTitleBar;
    }

    /**
     * Returns a replacement's result when PatchProxy reports one; otherwise wraps the title bar in
     * a new listener.
     */
    public static View.OnClickListener create(TripPackageTitleBar tripPackageTitleBar) {
        return PatchProxy.isSupport(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "053a6dd5360415dbff60a0a9c80fd3cd", 4611686018427387904L, new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "053a6dd5360415dbff60a0a9c80fd3cd", new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) : new ShareClickListener(tripPackageTitleBar);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a replacement runs, the share request never reaches the title bar's listener.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2342115c435b7203dd0bc2abbb767fa1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2342115c435b7203dd0bc2abbb767fa1", new Class[]{View.class}, Void.TYPE);
        } else {
            TripPackageTitleBar.onShareClicked(this.titleBar, view);
        }
    }
}
