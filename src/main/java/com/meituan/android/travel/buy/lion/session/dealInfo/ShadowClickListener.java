/*
 * Closes the booking-notes popup when its shadow area is tapped, by forwarding the click to
 * DealInfoView.dismissTips; buildDealTipsPopupContainer creates one per popup body.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.view.View;

public final class ShadowClickListener implements View.OnClickListener {

    private final DealInfoView dealInfoView;

    public ShadowClickListener(final DealInfoView dealInfoView) {
        super();
        this.dealInfoView = dealInfoView;
    }

    public static View.OnClickListener create(final DealInfoView dealInfoView) {
        return new ShadowClickListener(dealInfoView);
    }

    @Override
    public final void onClick(final View view) {
        DealInfoView.dismissTips(this.dealInfoView, view);
    }
}
