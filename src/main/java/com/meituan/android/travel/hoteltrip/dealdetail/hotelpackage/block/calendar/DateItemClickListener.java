/*
 * Turns item clicks on the horizontal date strip into calls to HotelCalendarBlock.onDateItemClick,
 * passing along the clicked view and adapter position. That static method selects the date and
 * notifies the presenter.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose adapter and model each forwarded click updates; fixed at construction.
     */
    private final HotelCalendarBlock calendarBlock;

    public DateItemClickListener(HotelCalendarBlock block) {
        this.calendarBlock = block;
    }

    /**
     * Factory that HotelCalendarBlock.createView uses to build the strip's listener; unless a
     * patch supplies a replacement, it wraps the block in a new instance.
     */
    public static BaseRecyclerViewAdapter.OnItemClickListener create(HotelCalendarBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true,
                "924af9f035314d0cc9e2cbfbf84f9d75", 4611686018427387904L, new Class[]{HotelCalendarBlock.class},
                BaseRecyclerViewAdapter.OnItemClickListener.class)
                ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{block}, null,
                changeQuickRedirect, true, "924af9f035314d0cc9e2cbfbf84f9d75",
                new Class[]{HotelCalendarBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class)
                : new DateItemClickListener(block);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // PatchProxy.isSupport is true only when a patch for this method is registered in
        // changeQuickRedirect. In that case accessDispatch runs the patch and the forward to the
        // block is skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false,
                "ab7be81a0fcdea00d4e23b33e47ff03f", 4611686018427387904L, new Class[]{View.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false,
                    "ab7be81a0fcdea00d4e23b33e47ff03f", new Class[]{View.class, int.class}, void.class);
        } else {
            HotelCalendarBlock.onDateItemClick(calendarBlock, view, position);
        }
    }
}
