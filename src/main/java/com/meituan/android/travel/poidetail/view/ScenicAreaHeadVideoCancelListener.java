package com.meituan.android.travel.poidetail.view;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The other dialog button of ScenicAreaHeadVideoStatusListener. It changes nothing on the player, so the
 * stop-when-3G flag keeps its value; only the PatchProxy redirect can run.
 */
public final class ScenicAreaHeadVideoCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicAreaHeadVideoStatusListener this$1;

    public ScenicAreaHeadVideoCancelListener(ScenicAreaHeadVideoStatusListener statusListener) {
        this.this$1 = statusListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "99981eb2e721ab1e49bfc170a2dc8678", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "99981eb2e721ab1e49bfc170a2dc8678", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
