/*
 * Stores the input of the latest ScheduleSelectEvent: a timestamp, the schedule bean, the anchor's
 * top and bottom and the display height. SchedulePresenter overwrites all five in one step for
 * each event that carries a schedule. It reads them back to launch the album screen, to rebuild
 * the schedule view and to fill each DealDetailDataEvent.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * State Basic - Group Tour Schedule Block
 */
public final class ScheduleState {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copied from event.timestamp and later passed as the deal id to AlbumDetailActivity.launch
     * when a RangeAction arrives.
     */
    long timestamp;
    GroupTourScheduleBean schedule;  // schedule details
    /**
     * Taken from event.position and event.offset and forwarded unchanged in DealDetailDataEvent.
     */
    int anchorTop;
    int anchorBottom;
    int screenHeight;           // screen height in pixels

    public ScheduleState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "883d3685a450759ab3007807afebcafe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "883d3685a450759ab3007807afebcafe", new Class[0], Void.TYPE);
            return;
        }

        this.timestamp       = 0;
        this.schedule        = null;
        this.anchorTop       = 0;
        this.anchorBottom    = 0;
        this.screenHeight    = 0;
    }

}
