/*
 * Forwards taps on the more-dates button to HotelCalendarBlock.onMoreDateClick, passing the tapped
 * view as the popup's anchor. The create factory builds the listener unless a patch supplies a
 * replacement.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreDateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose model and popup each click acts on.
     */
    private final HotelCalendarBlock calendarBlock;

    public MoreDateClickListener(HotelCalendarBlock block) {
        this.calendarBlock = block;
    }

    public static View.OnClickListener create(HotelCalendarBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true,
                "359f16829943a5007a0bbaefc34fe039", 4611686018427387904L, new Class[]{HotelCalendarBlock.class},
                View.OnClickListener.class)
                ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect,
                true, "359f16829943a5007a0bbaefc34fe039", new Class[]{HotelCalendarBlock.class},
                View.OnClickListener.class) : new MoreDateClickListener(block);
    }

    @Override
    public final void onClick(View v) {
        // When a patch is registered for onClick, it takes over here and the forward to the block
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                "4c7064b50fbff6aeef2efe21a2685e99", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "4c7064b50fbff6aeef2efe21a2685e99", new Class[]{View.class}, void.class);
        } else {
            HotelCalendarBlock.onMoreDateClick(calendarBlock, v);
        }
    }
}
