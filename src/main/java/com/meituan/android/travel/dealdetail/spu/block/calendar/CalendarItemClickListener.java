/*
 * Connects the day grid's adapter to its block. CalendarBlockView.createView registers one of
 * these on its adapter, and each item tap is passed, with the tapped view and its adapter
 * position, to the static CalendarBlockView.handleItemClick. That method then decides what to do
 * from the view's tag. The listener holds only the block reference it was given at creation, and
 * both methods first defer to the redirect hook when it supports the call.
 */
package com.meituan.android.travel.dealdetail.spu.block.calendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CalendarItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so handleItemClick can reach this block's adapter, model, popup and presenter.
     */
    private final CalendarBlockView calendarView;

    public CalendarItemClickListener(CalendarBlockView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * Factory called by createView; when the hook supports this call, it returns the hook's result
     * in place of a new listener.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(CalendarBlockView calendarView) {
        return PatchProxy.isSupport(new Object[]{calendarView}, null, changeQuickRedirect, true, "c91e19f2c4979fa474650f16d326dba7", 4611686018427387904L, new Class[]{CalendarBlockView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{calendarView}, null, changeQuickRedirect, true, "c91e19f2c4979fa474650f16d326dba7", new Class[]{CalendarBlockView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new CalendarItemClickListener(calendarView);
    }

    @Override // com.meituan.android.travel.widgets.BaseRecyclerViewAdapter.OnItemClickListener
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "aa050229d1cad2e169197361ee3b9c78", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "aa050229d1cad2e169197361ee3b9c78", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position is the adapter position, which handleItemClick uses to look up the
            // tapped day.
            CalendarBlockView.handleItemClick(this.calendarView, view, position);
        }
    }
}
