/*
 * Contacts dialog listener for the order's contact person. Only the first selected contact is
 * used, and it is applied to the contact module with the contact rule from the fragment's order
 * info. An empty selection changes nothing, and single-contact changes are ignored.
 */
package com.meituan.android.travel.travel;

import com.meituan.android.contacts.dialog.ContactsDialogListener;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelGroupTourBuyOrderFragment$9 implements ContactsDialogListener<TravelContactsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$9(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    public void onContactsSelected(List<TravelContactsData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "95d1865543aeff561fb592ea9e1c1549", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "95d1865543aeff561fb592ea9e1c1549", new Class[]{List.class}, Void.TYPE);
        } else if (!ListUtils.isEmpty(list)) {
            // Entries after index 0 are dropped; for example, choosing three contacts keeps only
            // the first.
            TravelGroupTourBuyOrderFragment.getContactModule(this.fragment).updateContact(list.get(0), TravelGroupTourBuyOrderFragment.getOrderInfo(this.fragment).contactRule);
        }
    }

    public void onContactChanged(Object obj, int i) {
    }
}
