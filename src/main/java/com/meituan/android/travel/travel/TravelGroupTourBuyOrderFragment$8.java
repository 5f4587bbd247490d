/*
 * Contacts dialog listener for visitors. When contacts are picked, it hands the whole list to the
 * fragment's visitor module together with the contacts config and a new ContactsDataSource. It
 * then logs an analytics event with the page id, the visitor-back action and the deal id. Changes
 * to a single contact are ignored.
 */
package com.meituan.android.travel.travel;

import com.meituan.android.contacts.dialog.ContactsDialogListener;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.ContactsUtils;
import com.meituan.android.travel.data.ContactsDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.List;

public final class TravelGroupTourBuyOrderFragment$8 implements ContactsDialogListener<TravelContactsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$8(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    public void onContactsSelected(List<TravelContactsData> list) {
        // A registered patch replaces the body, including the analytics call.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4a267e9b3efc76921f93910cc962138a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4a267e9b3efc76921f93910cc962138a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is passed on without an emptiness check, so the visitor module receives
        // whatever the dialog returns.
        TravelGroupTourBuyOrderFragment.getVisitorModule(this.fragment).updateVisitors(list, ContactsUtils.getConfig(), new ContactsDataSource());
        AnalyseUtils.mge(new String[]{this.fragment.getString(R.string.trip_travel__group_tour_buy_order_cid), this.fragment.getString(R.string.trip_travel__group_tour_buy_order_back_visitor_act), String.valueOf(TravelGroupTourBuyOrderFragment.getDealId(this.fragment))});
    }

    /**
     * Left empty, so single-contact edits do not reach the visitor module through this listener.
     */
    public void onContactChanged(Object obj, int i) {
    }
}
