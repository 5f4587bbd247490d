/*
 * Base of the schedule block's data holder. Its constructor hands the call to PatchProxy when a
 * redirect covers it; otherwise it starts the private ready flag as false.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Data Basic - Group Tour Schedule Block
 */
public class ScheduleBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so ScheduleData and any other subclass cannot read or change it.
     */
    private boolean ready;

    public ScheduleBase() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "177a7de3f23b1edfb67996889db9c666", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "177a7de3f23b1edfb67996889db9c666", new Class[0], Void.TYPE);
        } else {
            this.ready = false;
        }
    }

}
