/*
 * Forwards a back-button click to TripPackageTitleBar.onBackClicked, which calls the title bar's
 * listener only when one is set. initViews builds one instance through create and attaches it to
 * the back view.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.titlebar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripPackageTitleBar titleBar;

    public BackClickListener(TripPackageTitleBar tripPackageTitleBar) {
        this.titleBar = tripPackageTitleBar;
    }

    /**
     * If PatchProxy reports a replacement registered on changeQuickRedirect, its result is
     * returned; otherwise the given title bar is wrapped in a new listener.
     */
    public static View.OnClickListener create(TripPackageTitleBar tripPackageTitleBar) {
        return PatchProxy.isSupport(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "3e450b355c6170e89ed910991d420eed", 4611686018427387904L, new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "3e450b355c6170e89ed910991d420eed", new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) : new BackClickListener(tripPackageTitleBar);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A registered replacement runs instead of the body below, and then the title bar is not
        // notified.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5d82ab64aed7414626d5fb987fd19850", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5d82ab64aed7414626d5fb987fd19850", new Class[]{View.class}, Void.TYPE);
        } else {
            TripPackageTitleBar.onBackClicked(this.titleBar, view);
        }
    }
}
