/*
 * Forwards taps on the order tips text to DealInfoView.toggleTipsPopup, which opens the
 * booking-notes popup or closes it if already showing; initViews attaches it once.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.view.View;

public final class TipsClickListener implements View.OnClickListener {

    private final DealInfoView dealInfoView;

    public TipsClickListener(final DealInfoView dealInfoView) {
        super();
        this.dealInfoView = dealInfoView;
    }

    public static View.OnClickListener create(final DealInfoView dealInfoView) {
        return new TipsClickListener(dealInfoView);
    }

    @Override
    public final void onClick(final View view) {
        DealInfoView.toggleTipsPopup(this.dealInfoView, view);
    }
}
