/*
 * Adapter item-click listener that holds one CalendarBlock and forwards each tap, with its view
 * and position, to CalendarBlock.handleClick, which decides what the tap means; if PatchProxy
 * reports a runtime patch for onItemClick, the patch runs instead.
 */
package com.meituan.android.travel.buy.ticket.block.calendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CalendarItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

    private final CalendarBlock calendarBlock;
    public static ChangeQuickRedirect changeQuickRedirect;


    public CalendarItemClickListener(CalendarBlock calendarBlock) {
        this.calendarBlock = calendarBlock;
    }

    /**
     * Factory that CalendarBlock.createView uses; it returns a new listener bound to the given
     * block unless a patch supplies one.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(CalendarBlock calendarBlock) {
        return PatchProxy.isSupport(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "454a5cac7268cbfb73c45877096020c6", 4611686018427387904L, new Class[]{CalendarBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{calendarBlock}, null, changeQuickRedirect, true, "454a5cac7268cbfb73c45877096020c6", new Class[]{CalendarBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new CalendarItemClickListener(calendarBlock);
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "c64f8342c65a8a67f3f65eed450f9c4f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "c64f8342c65a8a67f3f65eed450f9c4f", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The block is passed explicitly because handleClick is static and reads that block's
            // adapter, model and presenter.
            CalendarBlock.handleClick(this.calendarBlock, view, i);
        }
    }
}
