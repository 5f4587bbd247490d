/*
 * Turns a tap on the share action view into a call to PoiDetailMenu.shareDetail for the menu that
 * created it. PoiDetailMenu.onMenuCreated gets an instance from the static factory and installs it
 * on the share item's action view, and the menu reference is the only state. In both methods, a
 * supporting changeQuickRedirect hook handles the call through accessDispatch instead of the local
 * body.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailMenu host;

    public ShareClickListener2(PoiDetailMenu menu) {
        this.host = menu;
    }

    /**
     * Factory called from onMenuCreated. It returns the hook's listener when patched and otherwise
     * a new listener bound to host.
     */
    public static View.OnClickListener shareClickListener(PoiDetailMenu host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "a92a4fd5ad9e2161982705ce8d9964b2", 4611686018427387904L, new Class[]{PoiDetailMenu.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "a92a4fd5ad9e2161982705ce8d9964b2", new Class[]{PoiDetailMenu.class}, View.OnClickListener.class);
        }
        return new ShareClickListener2(host);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9b1606b81cc7cbc4550f73dff5435353", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9b1606b81cc7cbc4550f73dff5435353", new Class[]{View.class}, Void.TYPE);
        } else {
            // shareDetail starts the common share dialog activity with host's POI as the share
            // data.
            PoiDetailMenu.shareDetail(this.host, view);
        }
    }
}
