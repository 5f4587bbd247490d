/*
 * Listener that keeps the fragment's calendar view in step with the date-change popup: showing the
 * popup shows the calendar, and hiding it hides the calendar. Both callbacks first log the same
 * analytics event, built from the page and action strings and the deal id, so the log does not
 * tell show from hide. Each does nothing when the fragment has no activity or is not added, since
 * getString needs the fragment to be attached to resources.
 */
package com.meituan.android.travel.travel;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travel.buyorder.DateChangeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.WidgetViewUtils;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class TravelGroupTourBuyOrderFragment$17 implements DateChangeHelper.DateChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$17(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    @Override
    public void onPopupHide() {
        // When a patch is registered, it replaces the body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a1d25f22b4f76797896cd0343d56af6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a1d25f22b4f76797896cd0343d56af6", new Class[0], Void.TYPE);
        } else if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            // The deal id goes in as a String in the last argument, and the fourth argument is
            // passed as null.
            AnalyseUtils.bidmge("0102100409", this.fragment.getString(R.string.trip_travel__group_tour_buy_order_cid), this.fragment.getString(R.string.trip_travel__group_deal_order_change_click_date_act), null, String.valueOf(TravelGroupTourBuyOrderFragment.getDealId(this.fragment)));
            WidgetViewUtils.hide(TravelGroupTourBuyOrderFragment.getCalendarView(this.fragment));
        }
    }

    @Override
    public void onPopupShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df73113bc5304fec7668fec61e34f2d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A registered patch takes over this method as well.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df73113bc5304fec7668fec61e34f2d9", new Class[0], Void.TYPE);
        } else if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            AnalyseUtils.bidmge("0102100409", this.fragment.getString(R.string.trip_travel__group_tour_buy_order_cid), this.fragment.getString(R.string.trip_travel__group_deal_order_change_click_date_act), null, String.valueOf(TravelGroupTourBuyOrderFragment.getDealId(this.fragment)));
            // Mirror of onPopupHide, so the calendar is visible while the popup is shown.
            WidgetViewUtils.show(TravelGroupTourBuyOrderFragment.getCalendarView(this.fragment));
        }
    }
}
