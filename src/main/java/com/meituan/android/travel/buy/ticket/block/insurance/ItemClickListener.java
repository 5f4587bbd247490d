/*
 * Adapts the item widget's insurance-click callback to the static InsuranceView.onItemClicked,
 * keeping the view it forwards to so the handler can reach that view's presenter and model.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import com.meituan.android.travel.buy.ticket.block.insurance.widget.TravelTicketInsuranceItemView;

public final class ItemClickListener implements TravelTicketInsuranceItemView.OnInsuranceClickListener {

    private final InsuranceView insuranceView;

    public ItemClickListener(InsuranceView insuranceView) {
        this.insuranceView = insuranceView;
    }

    public static TravelTicketInsuranceItemView.OnInsuranceClickListener create(InsuranceView insuranceView) {
        return new ItemClickListener(insuranceView);
    }

    @Override
    public void onInsuranceClick(TravelTicketInsuranceItemView view, TravelTicketInsuranceItemView.InsuranceData data) {
        InsuranceView.onItemClicked(insuranceView, view, data);
    }

}
