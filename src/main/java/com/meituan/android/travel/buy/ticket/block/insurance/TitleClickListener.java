/*
 * Forwards title-row clicks, together with the InsuranceView this listener was created with, to
 * InsuranceView.onTitleClicked, which turns each click into an InsuranceSecondaryAction for the
 * presenter.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {

    private final InsuranceView insuranceView;

    public TitleClickListener(InsuranceView insuranceView) {
        this.insuranceView = insuranceView;
    }

    public static View.OnClickListener create(InsuranceView insuranceView) {
        return new TitleClickListener(insuranceView);
    }

    @Override
    public void onClick(View view) {
        InsuranceView.onTitleClicked(insuranceView, view);
    }
}
