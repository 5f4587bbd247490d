/*
 * Forwards each item click from the date adapter to GroupDealDateBlock.onItemClick with the same
 * view and position, so the block holds all of the strip's click handling.
 */
package com.meituan.android.travel.buy.grouptour.block.calendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;

public final class DateItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

    private final GroupDealDateBlock owner;

    public DateItemClickListener(GroupDealDateBlock owner) {
        this.owner = owner;
    }

    public static BaseRecyclerViewAdapter.OnItemClickListener create(GroupDealDateBlock owner) {
        return new DateItemClickListener(owner);
    }

    @Override
    public void onItemClick(View view, int position) {
        owner.onItemClick(view, position);
    }
}
