/*
 * Turns a tap on the favorite action view into a call to PoiDetailMenu.toggleFavor for the menu
 * that created it. PoiDetailMenu.onMenuCreated gets an instance from the static factory and
 * installs it on the favorite item's action view, and the menu reference is the only state. In
 * both methods, if the static changeQuickRedirect hook reports support, accessDispatch handles the
 * call and the local body is skipped.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailMenu host;

    public FavoriteClickListener(PoiDetailMenu menu) {
        this.host = menu;
    }

    /**
     * Factory called from onMenuCreated. It returns the hook's listener when patched and otherwise
     * a new listener bound to host.
     */
    public static View.OnClickListener favoriteClickListener(PoiDetailMenu host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "e7a59ed39a34b6a9805c9e65fe09851a", 4611686018427387904L, new Class[]{PoiDetailMenu.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "e7a59ed39a34b6a9805c9e65fe09851a", new Class[]{PoiDetailMenu.class}, View.OnClickListener.class);
        }
        return new FavoriteClickListener(host);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c4647b0555e11d161bc27564acc5bfac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c4647b0555e11d161bc27564acc5bfac", new Class[]{View.class}, Void.TYPE);
        } else {
            // toggleFavor shows the progress view, hides the favorite image and starts the
            // favorite task for host.
            PoiDetailMenu.toggleFavor(this.host, view);
        }
    }
}
