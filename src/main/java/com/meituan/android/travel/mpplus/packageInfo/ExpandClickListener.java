/*
 * Click handler for a deal's expand button: it clears the deal's unexpanded flag and reports true
 * to the builder's expandListener, if set, leaving any rebuild to that listener.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.view.View;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

final class ExpandClickListener implements View.OnClickListener {

    private final BookNoteViewBuilder builder;
    private final MpplusDeal.BookNoteDeal deal;

    public ExpandClickListener(BookNoteViewBuilder builder, MpplusDeal.BookNoteDeal deal) {
        this.builder = builder;
        this.deal = deal;
    }

    @Override
    public final void onClick(View v) {
        deal.setUnExpand(false);
        if (builder.expandListener != null) {
            builder.expandListener.onExpandChanged(true);
        }
    }
}
