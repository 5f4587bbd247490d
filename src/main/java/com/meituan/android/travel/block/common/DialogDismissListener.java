/*
 * Dismiss listener that ties a dialog's end to ReportPoiErrorFragment: when the dialog is
 * dismissed, the fragment's dismiss is called, unless a PatchProxy redirect takes the event.
 */
package com.meituan.android.travel.block.common;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportPoiErrorFragment fragment;

    public DialogDismissListener(ReportPoiErrorFragment reportPoiErrorFragment) {
        this.fragment = reportPoiErrorFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "19fe383caeae10cfc8a5c6ac7466e7e5", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "19fe383caeae10cfc8a5c6ac7466e7e5", new Class[]{DialogInterface.class}, Void.TYPE);
        } else {
            // Runs on each dismissal of the dialog, whether it came from DialogCancelListener or
            // from any other dismiss call.
            this.fragment.dismiss();
        }
    }
}
