/*
 * Connects the grid adapter's item-click callback to CalendarBlock. Each onItemClick passes its
 * view and position, together with the stored block, to the static CalendarBlock.handleItemClick,
 * which does all the work.
 */
package com.meituan.android.travel.buy.book.block.calendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CalendarClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never replaced, so every click goes to the same block.
     */
    private final CalendarBlock calendarBlock;

    /**
     * Factory called from CalendarBlock.createView; it returns the listener typed as the adapter's
     * interface.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(CalendarBlock calendarBlock) {
        return PatchProxy.isSupport(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "35f257182fc6a148405f441b39a95d92", 4611686018427387904L, new Class[]{CalendarBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "35f257182fc6a148405f441b39a95d92", new Class[]{CalendarBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new CalendarClickListener(calendarBlock);
    }

    public CalendarClickListener(CalendarBlock calendarBlock) {
        this.calendarBlock = calendarBlock;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6e60fc2a3f41716b45a11a79925c3ad0", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6e60fc2a3f41716b45a11a79925c3ad0", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            CalendarBlock.handleItemClick(calendarBlock, view, position);
        }
    }
}
