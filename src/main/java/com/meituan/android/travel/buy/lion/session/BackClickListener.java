/*
 * Adapts a dialog button click into a call on SessionFragment. handleResult passes one of these as
 * the listener for its failure dialog, and a click forwards the dialog and button index to
 * SessionFragment.onBackDialogClick, which finishes the host activity.
 */
package com.meituan.android.travel.buy.lion.session;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the fragment captured at creation. onClick passes it back unchanged, so the listener
     * acts on the fragment that showed the dialog.
     */
    private final SessionFragment fragment;

    public BackClickListener(SessionFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SessionFragment instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "a7a5c46cda6a101b01ed7af54231fe6a", 4611686018427387904L, new Class[]{SessionFragment.class}, DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{instance}, null, changeQuickRedirect, true, "a7a5c46cda6a101b01ed7af54231fe6a", new Class[]{SessionFragment.class}, DialogInterface.OnClickListener.class);
        }
        return new BackClickListener(instance);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the
        // forwarding below is skipped. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "52aa0c4a9a2a4f2257659df04c7aa420", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "52aa0c4a9a2a4f2257659df04c7aa420", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            SessionFragment.onBackDialogClick(this.fragment, dialog, which);
        }
    }
}
