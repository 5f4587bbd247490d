/*
 * Forwards a click on the favorite container to TripPackageTitleBar.onFavorClicked, which shows
 * the progress indicator and hands the request to the title bar's listener. initViews attaches an
 * instance from create to the title_favorite view, not to the favor_image icon inside it.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.titlebar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TripPackageTitleBar titleBar;

    public FavorClickListener(TripPackageTitleBar tripPackageTitleBar) {
        this.titleBar = tripPackageTitleBar;
    }

    /**
     * Returns a replacement's result when PatchProxy reports one; otherwise wraps the title bar in
     * a new listener.
     */
    public static View.OnClickListener create(TripPackageTitleBar tripPackageTitleBar) {
        return PatchProxy.isSupport(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "229e0f18e2e231c9d583194195770af5", 4611686018427387904L, new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{tripPackageTitleBar}, null, changeQuickRedirect, true, "229e0f18e2e231c9d583194195770af5", new Class[]{TripPackageTitleBar.class}, View.OnClickListener.class) : new FavorClickListener(tripPackageTitleBar);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a replacement runs, the progress indicator is not shown and no request is made.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "06a990d234d85b55b6a4ab9e5b6ed4c3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "06a990d234d85b55b6a4ab9e5b6ed4c3", new Class[]{View.class}, Void.TYPE);
        } else {
            TripPackageTitleBar.onFavorClicked(this.titleBar, view);
        }
    }
}
