/*
 * Bridges adapter item taps back to DateBlockView. DateBlockView.createView builds one with
 * create(this) and installs it on its CalendarAdapter. Each onItemClick forwards the tapped view
 * and position to the static DateBlockView.onDateItemClick. That method reads the view tag to
 * choose between selecting a listed date and opening the price popup.
 */
package com.meituan.android.travel.buy.ticketcombine.block.date;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning block, whose adapter, model and presenter the static handler reads and updates.
     */
    private final DateBlockView dateBlock;

    public DateItemClickListener(DateBlockView dateBlockView) {
        this.dateBlock = dateBlockView;
    }

    /**
     * Factory typed as the adapter's listener interface; when redirected, the object comes from
     * accessDispatch instead.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(DateBlockView dateBlockView) {
        return PatchProxy.isSupport(new Object[]{dateBlockView}, null, changeQuickRedirect, true, "6d981666e97807c21f027bc184a47829", 4611686018427387904L, new Class[]{DateBlockView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{dateBlockView}, null, changeQuickRedirect, true, "6d981666e97807c21f027bc184a47829", new Class[]{DateBlockView.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new DateItemClickListener(dateBlockView);
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "76fb8dfc7a722a9a3508103c38c40d10", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "76fb8dfc7a722a9a3508103c38c40d10", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position i is passed unchanged and indexes the CalendarAdapter items inside
            // onDateItemClick.
            DateBlockView.onDateItemClick(this.dateBlock, view, i);
        }
    }
}
