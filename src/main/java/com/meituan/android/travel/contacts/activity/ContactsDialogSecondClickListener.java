/*
 * Ties a dialog button to one TravelContactsEditFragment. The fragment is captured once, either
 * through the constructor or through create, and each press is relayed with its dialog and button
 * index to the fragment's static confirm handler. Before doing its own work, each of the two
 * methods checks PatchProxy for a registered redirect and hands the call over when one exists.
 */
package com.meituan.android.travel.contacts.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button handler that forwards to TravelContactsEditFragment.onDeleteConfirmClick, passing the
 * dialog and button index unchanged. It is paired with ContactsDialogFirstClickListener, which
 * forwards to onDeleteCancelClick instead.
 */
public final class ContactsDialogSecondClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor; every press reaches this same fragment.
     */
    private final TravelContactsEditFragment fragment;

    public ContactsDialogSecondClickListener(TravelContactsEditFragment travelContactsEditFragment) {
        this.fragment = travelContactsEditFragment;
    }

    public static DialogInterface.OnClickListener create(TravelContactsEditFragment travelContactsEditFragment) {
        // Without a redirect, a fresh listener is returned on each call, bound to the given
        // fragment and never cached.
        return PatchProxy.isSupport(new Object[]{travelContactsEditFragment}, null, changeQuickRedirect, true, "3545adb95424bf5275e143900b601d9c", 4611686018427387904L, new Class[]{TravelContactsEditFragment.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelContactsEditFragment}, null, changeQuickRedirect, true, "3545adb95424bf5275e143900b601d9c", new Class[]{TravelContactsEditFragment.class}, DialogInterface.OnClickListener.class) : new ContactsDialogSecondClickListener(travelContactsEditFragment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5791e8c7a05cd7378fd51518fc7dc056", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5791e8c7a05cd7378fd51518fc7dc056", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Runs only when no patch is registered; the fragment is passed explicitly since
            // onDeleteConfirmClick is static.
            TravelContactsEditFragment.onDeleteConfirmClick(this.fragment, dialogInterface, i);
        }
    }
}
