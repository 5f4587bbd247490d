/*
 * Routes clicks on the date strip's "more" view to GroupDealDateBlock.onMoreClick, passing the
 * clicked view along so the block can anchor its calendar popup to it.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar;

import android.view.View;

public final class DateMoreClickListener implements View.OnClickListener {

    private final GroupDealDateBlock owner;

    public DateMoreClickListener(GroupDealDateBlock owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GroupDealDateBlock owner) {
        return new DateMoreClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.onMoreClick(v);
    }
}
