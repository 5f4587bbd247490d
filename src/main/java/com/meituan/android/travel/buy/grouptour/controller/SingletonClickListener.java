/*
 * Hands out one shared dialog click listener whose only job is to forward each click, with its
 * dialog and clicked position, to GroupTourOrderSubmitter.onDialogDismiss. The instance is built
 * once in the static initializer and returned by getInstance, so callers reuse it rather than
 * allocating a listener per dialog. Every member first asks PatchProxy.isSupport about
 * changeQuickRedirect; when that reports true, PatchProxy.accessDispatch runs instead and the
 * normal body is skipped.
 */
package com.meituan.android.travel.buy.grouptour.controller;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SingletonClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the static block; if that block takes the redirect branch it stays null, and
     * getInstance then returns null unless it is redirected too.
     */
    private static SingletonClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ab36daeb00d12886647ba811d0d5f2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ab36daeb00d12886647ba811d0d5f2b", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new SingletonClickListener();
        }
    }

    public static DialogInterface.OnClickListener getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0120fec04c188872edcb17873406bbb8", 4611686018427387904L, new Class[0], DialogInterface.OnClickListener.class)) {
            return (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0120fec04c188872edcb17873406bbb8", new Class[0], DialogInterface.OnClickListener.class);
        }
        return INSTANCE;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int position) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(position)}, this, changeQuickRedirect, false, "d76fc6d1d3055690773b93c62372d17a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(position)}, this, changeQuickRedirect, false, "d76fc6d1d3055690773b93c62372d17a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            GroupTourOrderSubmitter.onDialogDismiss(dialog, position);
        }
    }
}
