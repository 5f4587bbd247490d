/*
 * Click listener for a choice dialog on the contacts edit form. It shows the chosen option in the
 * given input view. For the credentialsType field it also records the matching card type on the
 * fragment's contacts model and calls refreshCredentialVisibility on the fragment. The dialog is
 * dismissed after every click.
 */
package com.meituan.android.travel.contacts.activity;

import android.content.DialogInterface;

import com.meituan.android.travel.contacts.view.TravelPersonalInfoInputView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelContactsEditFragment$2 implements DialogInterface.OnClickListener {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsEditFragment fragment;
    /**
     * Parallel to options: the index which selects both the label and the card type. So cardTypes
     * needs at least as many entries as options when the field is credentialsType.
     */
    public final List cardTypes;
    public final List options;
    public final TravelPersonalInfoInputView view;
    public final String fieldName;

    public TravelContactsEditFragment$2(TravelContactsEditFragment fragment, List options, TravelPersonalInfoInputView view, String fieldName, List cardTypes) {
        this.fragment = fragment;
        this.options = options;
        this.view = view;
        this.fieldName = fieldName;
        this.cardTypes = cardTypes;
    }

    @Override 
  public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "231e7a90f1fce55537ff6c080dfa165f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "231e7a90f1fce55537ff6c080dfa165f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A which value beyond the option list changes nothing but still closes the dialog.
        // Example: with options [A, B] and cardTypes [x, y], which = 1 shows B and, for
        // credentialsType, stores y.
        if (which < this.options.size()) {
            this.view.setContentText((String) this.options.get(which));
            if ("credentialsType".equals(this.fieldName) && !CollectionUtils2.isEmpty(this.cardTypes)) {
                TravelContactsEditFragment.getContacts(this.fragment).selectedCardType = (String) this.cardTypes.get(which);
                TravelContactsEditFragment.refreshCredentialVisibility(this.fragment);
            }
        }

        dialog.dismiss();
    }
}
