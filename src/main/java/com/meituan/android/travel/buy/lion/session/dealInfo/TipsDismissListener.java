/*
 * Runs whenever the booking-notes popup closes, by any path, and has DealInfoView turn the tips
 * arrow back down. toggleTipsPopup attaches a new instance to each popup.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.widget.PopupWindow;

public final class TipsDismissListener implements PopupWindow.OnDismissListener {

    private final DealInfoView dealInfoView;

    public TipsDismissListener(final DealInfoView dealInfoView) {
        super();
        this.dealInfoView = dealInfoView;
    }

    public static PopupWindow.OnDismissListener create(final DealInfoView dealInfoView) {
        return new TipsDismissListener(dealInfoView);
    }

    @Override
    public final void onDismiss() {
        DealInfoView.showArrowDown(this.dealInfoView);
    }
}
