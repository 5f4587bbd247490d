/*
 * Click handler that dismisses the dialog held by an AdPopup.
 */
package com.meituan.android.travel.poidetail.blocks.popup;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineupPopupCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AdPopup adPopup;

    public LineupPopupCloseListener(AdPopup adPopup) {
        this.adPopup = adPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f73e2c8cd268e4f45ee9ba1182d11f43", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f73e2c8cd268e4f45ee9ba1182d11f43", new Class[]{View.class}, Void.TYPE);
        } else {
            // This touches only the shared dialog, so the image and its click handler stay as they
            // were set.
            this.adPopup.dialog.dismiss();
        }
    }
}
