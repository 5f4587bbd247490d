/*
 * Click handler for the action bar's favorite button. Each click is forwarded to
 * PoiDetailActionBar.setFavorIconState with the bar this listener was built for, and that call
 * starts the add-or-remove favorite request.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavorClickListener implements View.OnClickListener {
    /**
     * Hot-patch hook. When PatchProxy.isSupport reports a patch for a method below, the call goes
     * to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailActionBar detail;

    public FavorClickListener(PoiDetailActionBar detail) {
        this.detail = detail;
    }

    /**
     * Factory used by onMenuCreated. Without an installed patch it just wraps the given bar in a
     * new listener.
     */
    public static View.OnClickListener create(PoiDetailActionBar detail) {
        return PatchProxy.isSupport(new Object[]{detail}, null, changeQuickRedirect, true, "390bc55056674d7ca437540f7881274d", 4611686018427387904L, new Class[]{PoiDetailActionBar.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{detail}, null, changeQuickRedirect, true, "390bc55056674d7ca437540f7881274d", new Class[]{PoiDetailActionBar.class}, View.OnClickListener.class) : new FavorClickListener(detail);
    }

    /**
     * The View argument is passed through to the handler unchanged.
     */
    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b2da3234d427ee32deca3b2116d2e982", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b2da3234d427ee32deca3b2116d2e982", new Class[]{View.class}, Void.TYPE);
        } else {
            PoiDetailActionBar.setFavorIconState(this.detail, v);
        }
    }
}
