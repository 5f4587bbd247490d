/*
 * Click listener that closes a dialog opened from ReportPoiErrorFragment. It keeps the fragment
 * and the dialog given to its constructor, and a click that no PatchProxy redirect takes over
 * calls dismiss on that dialog.
 */
package com.meituan.android.travel.block.common;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportPoiErrorFragment fragment;
    public final Dialog dialog;

    public DialogCancelListener(ReportPoiErrorFragment reportPoiErrorFragment, Dialog dialog) {
        this.fragment = reportPoiErrorFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A registered redirect replaces the dismiss call entirely.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9909d32081ca129ba304494ba1fb24a7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9909d32081ca129ba304494ba1fb24a7", new Class[]{View.class}, Void.TYPE);
        } else {
            this.dialog.dismiss();
        }
    }
}
