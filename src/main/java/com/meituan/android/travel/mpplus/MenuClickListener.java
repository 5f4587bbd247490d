/*
 * Click listener for the favorite heart. onMenuCreated installs one built by createClickListener,
 * and each click hands the stored controller and the clicked view to
 * DealMenuController.toggleFavorite. The factory and onClick both first let a registered redirect
 * take the call.
 */
package com.meituan.android.travel.mpplus;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MenuClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The controller to toggle, fixed at construction, so each listener serves one menu.
     */
    private final DealMenuController owner;

    public MenuClickListener(DealMenuController dealMenuController) {
        this.owner = dealMenuController;
    }

    /**
     * Factory used by onMenuCreated; it returns a new listener on each call unless a redirect
     * supplies one.
     */
    public static View.OnClickListener createClickListener(DealMenuController dealMenuController) {
        if (PatchProxy.isSupport(new Object[]{dealMenuController}, null, changeQuickRedirect, true, "cff4cff121d97c920ed056a6dcd34da9", 4611686018427387904L, new Class[]{DealMenuController.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{dealMenuController}, null, changeQuickRedirect, true, "cff4cff121d97c920ed056a6dcd34da9", new Class[]{DealMenuController.class}, View.OnClickListener.class);
        }
        return new MenuClickListener(dealMenuController);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "863c10ae2d87d72c859a3229daefac7e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "863c10ae2d87d72c859a3229daefac7e", new Class[]{View.class}, Void.TYPE);
        } else {
            DealMenuController.toggleFavorite(this.owner, view);
        }
    }
}
