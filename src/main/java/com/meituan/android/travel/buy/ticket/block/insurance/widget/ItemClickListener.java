/*
 * Bridges an item row's click to that row's static dispatcher. The row registers an instance built
 * by create, and each onClick forwards the row and the clicked view to
 * TravelTicketInsuranceItemView.dispatchClick. Both create and onClick first ask PatchProxy
 * whether a redirect is registered in changeQuickRedirect, and hand the call to it instead when
 * one exists.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The row this listener was created for; it is fixed at construction, so one listener serves
     * exactly one row.
     */
    private final TravelTicketInsuranceItemView itemView;

    public ItemClickListener(TravelTicketInsuranceItemView travelTicketInsuranceItemView) {
        this.itemView = travelTicketInsuranceItemView;
    }

    public static View.OnClickListener create(TravelTicketInsuranceItemView travelTicketInsuranceItemView) {
        if (PatchProxy.isSupport(new Object[]{travelTicketInsuranceItemView}, null, changeQuickRedirect, true, "0689575d86b1a4f0f0c689c579fd7ee2", 4611686018427387904L, new Class[]{TravelTicketInsuranceItemView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelTicketInsuranceItemView}, null, changeQuickRedirect, true, "0689575d86b1a4f0f0c689c579fd7ee2", new Class[]{TravelTicketInsuranceItemView.class}, View.OnClickListener.class);
        }
        return new ItemClickListener(travelTicketInsuranceItemView);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "02ab5ca682ac5781c53fdc06e5b7496a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "02ab5ca682ac5781c53fdc06e5b7496a", new Class[]{View.class}, Void.TYPE);
        } else {
            // Clicks are reported for itemView rather than the view argument, which dispatchClick
            // passes on only to a redirect.
            TravelTicketInsuranceItemView.dispatchClick(this.itemView, view);
        }
    }
}
