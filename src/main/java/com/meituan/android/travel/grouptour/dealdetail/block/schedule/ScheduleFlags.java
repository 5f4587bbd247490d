/*
 * Holds the schedule block's visibility flags, starting with the brief schedule shown and the
 * detailed one hidden.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Flag Basic - Group Tour Schedule Block
 */
public final class ScheduleFlags {

    public static ChangeQuickRedirect changeQuickRedirect;

    boolean briefVisible;     // brief schedule visible
    /**
     * The presenter's handlers write only briefVisible, so this keeps the value the constructor
     * gives it.
     */
    boolean detailVisible;

    public ScheduleFlags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1ba135a690bac95697d4972dbf04a42", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1ba135a690bac95697d4972dbf04a42", new Class[0], Void.TYPE);
            // Returning here skips the defaults below, so both flags keep Java's false.
            return;
        }

        this.briefVisible = true;
        this.detailVisible = false;
    }

}
