/*
 * Runnable that formats one TextItem for a FormatTextGroup off the main thread. It starts a new
 * FormatTask bound to the group, and the task then renders the result into that group.
 */
package com.meituan.android.travel.block.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FormatRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FormatTextGroup group;
    public final FormatTextGroup.TextItem item;

    public FormatRunnable(FormatTextGroup group, FormatTextGroup.TextItem item) {
        this.group = group;
        this.item = item;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "babaec69db4246221146097934471abf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "babaec69db4246221146097934471abf", new Class[0], Void.TYPE);
        } else {
            // An AsyncTask is created and executed on the UI thread, so post this runnable to the
            // main thread.
            this.group.new FormatTask(null).execute(new FormatTextGroup.TextItem[]{this.item});
        }
    }
}
