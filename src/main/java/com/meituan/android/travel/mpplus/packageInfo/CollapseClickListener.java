/*
 * Click handler for a deal's collapse button: it marks the deal unexpanded and reports false to
 * the builder's expandListener, if one is set, leaving any redraw to that listener.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.view.View;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

final class CollapseClickListener implements View.OnClickListener {

    private final BookNoteViewBuilder builder;
    private final MpplusDeal.BookNoteDeal deal;

    public CollapseClickListener(BookNoteViewBuilder builder, MpplusDeal.BookNoteDeal deal) {
        this.builder = builder;
        this.deal = deal;
    }

    @Override
    public final void onClick(View v) {
        deal.setUnExpand(true);
        if (builder.expandListener != null) {
            builder.expandListener.onExpandChanged(false);
        }
    }
}
