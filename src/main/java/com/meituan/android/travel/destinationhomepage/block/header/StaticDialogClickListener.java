/*
 * Provides one shared dialog click listener that forwards every click to the static
 * DestHeaderBlock.onDialog3GCancel. The handler needs no block reference, so the static
 * initializer creates a single instance and getInstance hands that same object to every caller.
 * Each method checks PatchProxy first, and when a Robust patch is installed it runs in place of
 * the normal body.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook

    /**
     * The static initializer fills this when the class loads. If a patch takes over that
     * initializer, this stays null unless the patch sets it, and getInstance then returns null.
     */
    private static StaticDialogClickListener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e075aae4f7e2004999517d46e68ede4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e075aae4f7e2004999517d46e68ede4", new Class[0], Void.TYPE);
        } else {
            instance = new StaticDialogClickListener();
        }
    }

    /**
     * No new object is made per dialog, so every caller shares this one listener.
     */
    public static DialogInterface.OnClickListener getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0cab12177f3a9c1973c8ebc5a94bf5c", 4611686018427387904L, new Class[0], DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0cab12177f3a9c1973c8ebc5a94bf5c", new Class[0], DialogInterface.OnClickListener.class);
        } else {
            return instance;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "21937858ef8d29c55f51fc5d11fdd1b4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "21937858ef8d29c55f51fc5d11fdd1b4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the dialog and the button index are passed on and no header state is used, which is
        // why one shared instance is enough.
        DestHeaderBlock.onDialog3GCancel(dialog, which);
    }
}
