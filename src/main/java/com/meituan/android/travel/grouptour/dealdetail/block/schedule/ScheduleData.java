/*
 * Bundles the three parts of the schedule block that SchedulePresenter reads and writes:
 * ScheduleState for the input of the latest ScheduleSelectEvent, ScheduleFlags for which schedule
 * list is shown, and ScheduleViews for the built views and measured positions. The constructor
 * creates all three unless PatchProxy takes the call, in which case the fields stay null.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Data - Group Tour Schedule Block
 */
public class ScheduleData extends ScheduleBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    ScheduleState scheduleState;
    ScheduleFlags flags;
    ScheduleViews views;

    public ScheduleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4c62b9fc69d76cf5d61a47c54415d0c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4c62b9fc69d76cf5d61a47c54415d0c", new Class[0], Void.TYPE);
        } else {
            this.scheduleState = new ScheduleState();
            this.flags = new ScheduleFlags();
            this.views = new ScheduleViews();
        }
    }

}
