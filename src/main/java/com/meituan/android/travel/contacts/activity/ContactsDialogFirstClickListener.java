/*
 * Binds one TravelContactsEditFragment to a dialog button. The constructor or create captures the
 * fragment, and each later onClick hands the dialog and the pressed button index to that
 * fragment's static cancel handler. Both create and onClick first ask PatchProxy whether a
 * redirect is registered, and if one is, they run it instead of their own body.
 */
package com.meituan.android.travel.contacts.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button handler that forwards to TravelContactsEditFragment.onDeleteCancelClick, passing
 * the dialog and button index unchanged. It is paired with ContactsDialogSecondClickListener,
 * which forwards to onDeleteConfirmClick instead.
 */
public final class ContactsDialogFirstClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so every click is routed to this same fragment instance.
     */
    private final TravelContactsEditFragment fragment;

    public ContactsDialogFirstClickListener(TravelContactsEditFragment travelContactsEditFragment) {
        this.fragment = travelContactsEditFragment;
    }

    public static DialogInterface.OnClickListener create(TravelContactsEditFragment travelContactsEditFragment) {
        // With no redirect, this builds a new listener on each call rather than reusing one, so
        // two calls give two distinct objects bound to the same fragment.
        return PatchProxy.isSupport(new Object[]{travelContactsEditFragment}, null, changeQuickRedirect, true, "571324250ff13bff827c3d95fc396440", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelContactsEditFragment}, null, changeQuickRedirect, true, "571324250ff13bff827c3d95fc396440", new Class[]{TravelContactsEditFragment.class}, DialogInterface.OnClickListener.class) : new ContactsDialogFirstClickListener(travelContactsEditFragment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "50f758452cd16cb8f4fa3c6643120594", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "50f758452cd16cb8f4fa3c6643120594", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The fragment is passed as the first argument because onDeleteCancelClick is static
            // and this listener is not the fragment itself.
            TravelContactsEditFragment.onDeleteCancelClick(this.fragment, dialogInterface, i);
        }
    }
}
