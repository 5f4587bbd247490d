/*
 * Holds what the schedule block builds and measures: the outline and schedule views, each day's
 * vertical span keyed by day anchor id, the title's top and the last start index seen. The
 * presenter fills the views on a ScheduleSelectEvent or a brief/detail toggle, and fills the
 * measurements on each ViewItemAction.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import com.meituan.android.travel.grouptour.view.TravelGroupTourOutlineView;
import com.meituan.android.travel.grouptour.view.TravelGroupTourScheduleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * View Container - Group Tour Schedule Block
 */
public final class ScheduleViews {

    public static ChangeQuickRedirect changeQuickRedirect;

    TravelGroupTourOutlineView outlineView;
    TravelGroupTourScheduleView scheduleView;

    /**
     * Keyed by DealScheduleController.dayAnchorId(n) for day n, counted from 1. It is null until
     * measured, or when any day layout could not be found.
     */
    HashMap<String, Span> positions;
    int                   titleTop;
    /**
     * The last holder.startIndex seen; only a change to it makes the presenter re-post the
     * ViewItemAction.
     */
    int                   displayMode;

    public ScheduleViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbe054b37b1471cc5e15f02f5ce222ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbe054b37b1471cc5e15f02f5ce222ae", new Class[0], Void.TYPE);
        } else {
            this.outlineView = null;
            this.scheduleView = null;
            this.displayMode = 0;
        }
    }

    /**
     * A day's top and bottom in pixels within the enclosing ScrollView, with bottom equal to top
     * plus the layout height. For example, a top of 400 and a height of 250 give a bottom of 650.
     */
    public static class Span {

        public int top;
        public int bottom;

        public Span(int top, int bottom) {
            this.top = top;
            this.bottom = bottom;
        }

    }

}
