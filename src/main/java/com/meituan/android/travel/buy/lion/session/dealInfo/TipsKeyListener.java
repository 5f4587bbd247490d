/*
 * Routes key events from DealInfoView's focused root layout to onTipsKey. That method consumes the
 * back key only to close an open booking-notes popup and lets every other key pass.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.view.KeyEvent;
import android.view.View;

public final class TipsKeyListener implements View.OnKeyListener {

    private final DealInfoView dealInfoView;

    public TipsKeyListener(final DealInfoView dealInfoView) {
        super();
        this.dealInfoView = dealInfoView;
    }

    public static View.OnKeyListener create(final DealInfoView dealInfoView) {
        return new TipsKeyListener(dealInfoView);
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        return DealInfoView.onTipsKey(this.dealInfoView, view, keyCode, event);
    }
}
