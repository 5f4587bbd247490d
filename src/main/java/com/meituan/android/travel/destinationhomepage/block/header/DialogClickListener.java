/*
 * Turns a dialog button click into a call to DestHeaderBlock.onContinue3G, passing the block
 * captured at construction along with the dialog and the clicked button. Callers get an instance
 * from create, which normally just builds one. When a Robust patch is installed for create or
 * onClick, PatchProxy runs the patch and the normal body is skipped.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    /**
     * This block is passed with every click. It is set once and never replaced, and nothing here
     * checks it for null.
     */
    private final DestHeaderBlock block;

    public static DialogInterface.OnClickListener create(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "d96a7f0784a886c65a0279db1d4afdd3", 4611686018427387904L, new Class[]{DestHeaderBlock.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "d96a7f0784a886c65a0279db1d4afdd3", new Class[]{DestHeaderBlock.class}, DialogInterface.OnClickListener.class);
        } else {
            return new DialogClickListener(block);
        }
    }

    public DialogClickListener(DestHeaderBlock block) {
        this.block = block;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d56e5d5f92832de65d3457ae5fb3ae25", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d56e5d5f92832de65d3457ae5fb3ae25", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            // This return makes the patched code replace the default forwarding below instead of
            // running before it.
            return;
        }
        // The static helper takes the block as an argument, so this listener holds no other state
        // and one instance can handle repeated clicks.
        DestHeaderBlock.onContinue3G(block, dialog, which);
    }
}
