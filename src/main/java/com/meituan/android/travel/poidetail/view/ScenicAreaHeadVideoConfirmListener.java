package com.meituan.android.travel.poidetail.view;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button handler created by the status listener ScenicAreaHeadVideoStatusListener. Choosing it calls
 * setIsStopWhen3G(false) on the header's player.
 */
public final class ScenicAreaHeadVideoConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicAreaHeadVideoStatusListener this$1;

    public ScenicAreaHeadVideoConfirmListener(ScenicAreaHeadVideoStatusListener statusListener) {
        this.this$1 = statusListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1a070465748b4451a0c8cfd484a49399", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            // this$1 is the status listener and headView its view; the player is reached
            // through the static accessor.
            ScenicAreaHeadView.getPlayerView(this.this$1.headView).setIsStopWhen3G(false);
        } else {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1a070465748b4451a0c8cfd484a49399", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
