/*
 * Click handler for the add-visitor entry of the group-tour order page. It opens the fragment's
 * visitor dialog, then logs an analytics event with the page id, the add-visitor action and the
 * deal id.
 */
package com.meituan.android.travel.travel;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class TravelGroupTourBuyOrderFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$2(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    @Override
    public void onClick(View view) {
        // When a patch claims this method, it replaces the whole body, including the analytics
        // call, hence the early return.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "189689aa68f3e2127bd10a5f9a0dd955", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "189689aa68f3e2127bd10a5f9a0dd955", new Class[]{View.class}, Void.TYPE);
            return;
        }
        TravelGroupTourBuyOrderFragment.showVisitorsDialog(this.fragment);
        // Logged on every click after the dialog is requested, whether or not a visitor is later
        // chosen.
        AnalyseUtils.mge(new String[]{this.fragment.getString(R.string.trip_travel__group_tour_buy_order_cid), this.fragment.getString(R.string.trip_travel__group_tour_buy_order_add_visitor_act), String.valueOf(TravelGroupTourBuyOrderFragment.getDealId(this.fragment))});
    }
}
