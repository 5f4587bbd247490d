/*
 * Click handler for the share button. Each click forwards to PoiDetailActionBar.onShareClick with
 * its bar, which opens the share screen when the bar has a Poi.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Hot-patch hook. When PatchProxy.isSupport reports a patch for a method below, the call goes
     * to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailActionBar detail;

    public ShareClickListener(PoiDetailActionBar detail) {
        this.detail = detail;
    }

    /**
     * Factory used by onMenuCreated for the share action view. Without an installed patch it
     * returns a new listener wrapping the given bar.
     */
    public static View.OnClickListener create(PoiDetailActionBar detail) {
        return PatchProxy.isSupport(new Object[]{detail}, null, changeQuickRedirect, true, "be65185f80d8432c7f3b7d09399f78e4", 4611686018427387904L, new Class[]{PoiDetailActionBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{detail}, null, changeQuickRedirect, true, "be65185f80d8432c7f3b7d09399f78e4", new Class[]{PoiDetailActionBar.class}, View.OnClickListener.class) : new ShareClickListener(detail);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f12e8f729b4f2d67d2f7c842f3566c84", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f12e8f729b4f2d67d2f7c842f3566c84", new Class[]{View.class}, Void.TYPE);
        } else {
            PoiDetailActionBar.onShareClick(this.detail, v);
        }
    }
}
