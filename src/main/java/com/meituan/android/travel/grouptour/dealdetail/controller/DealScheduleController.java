/*
 * Holds the shared state and views for a deal's day-by-day schedule header: a title, a row of day
 * tabs, and the model that receives posted events. The classes in this package write into it (the
 * latest deal data, the day count and the detail mode) and then call updateTitle to sync the
 * views. selectDayAt maps a scroll position to a day and recolors the tabs. Each tab's
 * DayClickListener posts the tapped day back into the model. titleView, dayContainer and
 * scheduleModel are public fields, and they must be set before the code that dereferences them
 * runs.
 */
package com.meituan.android.travel.grouptour.dealdetail.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.block.schedule.ScheduleViews;
import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.DealDetailDataEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.SelectedIndexEvent;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DealScheduleController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int dayLimit;
    private int selectedColor;
    private int normalColor;
    public TextView titleView;
    public LinearLayout dayContainer;
    public RipperModel scheduleModel;

    // state
    public DealDetailDataEvent selectedEvent; // latest data
    public FloatingViewAnimator seenTracker;
    /**
     * Number of days in the current schedule, taken from the detailed schedule's size when a
     * ScheduleSelectEvent arrives.
     */
    int dayCount;
    /**
     * Day tabs keyed by 1-based day number; highlightDay walks keys 1 to size and expects each key
     * in that range to be present.
     */
    HashMap<Integer, TextView> dayViews;
    boolean detailMode; // whether the detailed schedule title is shown

    public DealScheduleController() {
        // This check recurs at the top of most methods here: when PatchProxy.isSupport returns
        // true, the call goes to PatchProxy.accessDispatch instead and the body that follows is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0a5268cebfe78a6899ae914a4a212a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0a5268cebfe78a6899ae914a4a212a9", new Class[0], Void.TYPE);
            return;
        }
        this.dayLimit = 99;
        this.selectedColor = -13985295;
        this.normalColor = -10328730;
        this.seenTracker = null;
        this.dayCount = 0;
        this.dayViews = new HashMap<>();
        // Detail mode starts on, so the first updateTitle shows the detailed title and hides the
        // day tabs until an event says otherwise.
        this.detailMode = true;
    }

    void setDetailMode(BooleanStateEvent detailEvent) {
        if (PatchProxy.isSupport(new Object[]{detailEvent}, this, changeQuickRedirect, false, "f686697d8af5c1a99f68b788efdf3843", 4611686018427387904L, new Class[]{BooleanStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detailEvent}, this, changeQuickRedirect, false, "f686697d8af5c1a99f68b788efdf3843", new Class[]{BooleanStateEvent.class}, Void.TYPE);
            return;
        }
        // Only stores the flag; the callers shown follow it with updateTitle so the views catch
        // up.
        this.detailMode = detailEvent.flag;
    }

    /**
     * Builds the key under which a day's block range sits in blockMap, e.g. day 2 gives
     * "schedule_day_anchor_2"; selectDayAt looks days up with this exact format.
     */
    public static String dayAnchorId(int day) {
        return PatchProxy.isSupport(new Object[]{new Integer(day)}, null, changeQuickRedirect, true, "178eb650fe3f0e59370b54c8a04e89ac", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(day)}, null, changeQuickRedirect, true, "178eb650fe3f0e59370b54c8a04e89ac", new Class[]{Integer.TYPE}, String.class) : "schedule_day_anchor_" + day;
    }

    public static void updateTitle(DealScheduleController controller) {
        if (PatchProxy.isSupport(new Object[0], controller, changeQuickRedirect, false, "e404eb91ed1fc27541c57d6ea39826cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], controller, changeQuickRedirect, false, "e404eb91ed1fc27541c57d6ea39826cc", new Class[0], Void.TYPE);
        } else if (controller.detailMode) {
            // detailed title, day tabs hidden
            controller.titleView.setText(R.string.trip_travel__group_deal_schedule_detail_title);
            // INVISIBLE rather than GONE keeps the tab row's space in the layout, so the header
            // height does not jump when the mode flips.
            controller.dayContainer.setVisibility(View.INVISIBLE);
        } else {
            // simple title, day tabs shown
            controller.titleView.setText(R.string.trip_travel__group_deal_schedule_simple_title);
            controller.dayContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks days from 1 up to the number of entries in blockMap, picks the first whose block
     * range matches the scrolled position, and highlights it; with no data or an empty map nothing
     * happens.
     */
    public void selectDayAt(int scrollTopIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollTopIndex)}, this, changeQuickRedirect, false, "dd90b78c0f9d5bd7fa93ac1fee7902df", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollTopIndex)}, this, changeQuickRedirect, false, "dd90b78c0f9d5bd7fa93ac1fee7902df", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.selectedEvent != null && !CollectionUtils2.isEmpty(this.selectedEvent.blockMap)) {
            int k = 1;
            while (true) {
                int selectDayCandidate = k;
                if (selectDayCandidate >= 1 + this.selectedEvent.blockMap.size()) {
                    // No day matched, so k becomes 0, which highlightDay rejects, leaving the
                    // current highlight unchanged.
                    k = 0;
                    break;
                } else {
                    // A day with no stored range falls to the last branch and counts as not in
                    // range.
                    ScheduleViews.Span dayRange = this.selectedEvent.blockMap.get(dayAnchorId(selectDayCandidate));
                    boolean inRange;
                    if (PatchProxy.isSupport(new Object[]{new Integer(scrollTopIndex), dayRange}, this, changeQuickRedirect, false, "f738b1a6e294c745151b5b5c32a6150c", 4611686018427387904L, new Class[]{Integer.TYPE, ScheduleViews.Span.class}, Boolean.TYPE)) {
                        inRange = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(scrollTopIndex), dayRange}, this, changeQuickRedirect, false, "f738b1a6e294c745151b5b5c32a6150c", new Class[]{Integer.TYPE, ScheduleViews.Span.class}, Boolean.TYPE)).booleanValue();
                    } else if (dayRange != null) {
                        // compare the scrolled list position with the day's block range
                        int listEnd = scrollTopIndex + this.selectedEvent.endIndex;
                        int listStart = this.selectedEvent.startIndex + scrollTopIndex - this.selectedEvent.count;
                        // Example: scrollTopIndex 5, endIndex 3, startIndex 2, count 1 give
                        // listEnd 8 and listStart 6. A day spanning 6 to 12 matches through the
                        // middle branch because 6 <= 8 < 12. A day spanning 0 to 6 fails both
                        // branches.
                        if (listEnd < dayRange.top) {
                            // When the list end is still above the day's top, the day matches only
                            // if listStart lies below that top.
                            inRange = listStart > dayRange.top;
                        } else if (listEnd >= dayRange.top && listEnd < dayRange.bottom) {
                            inRange = true;
                        } else {
                            inRange = false;
                        }
                    } else {
                        inRange = false;
                    }
                    // The first matching day wins, and later days are not checked.
                    if (inRange) {
                        k = selectDayCandidate;
                        break;
                    }
                    k++;
                }
            }
            highlightDay(k);
        }
    }

    /**
     * Colors every tab from 1 to the number of tabs, giving the chosen day one color and all
     * others the second. An empty map or a day outside 1..size leaves all tabs untouched.
     */
    private void highlightDay(int day) {
        if (PatchProxy.isSupport(new Object[]{new Integer(day)}, this, changeQuickRedirect, false, "fe9da554c20dbe0388896bfe59d5603c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(day)}, this, changeQuickRedirect, false, "fe9da554c20dbe0388896bfe59d5603c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.dayViews) && day > 0 && day < 1 + this.dayViews.size()) {
            for (int iterDay = 1; iterDay < 1 + this.dayViews.size(); iterDay++) {
                TextView text = this.dayViews.get(Integer.valueOf(iterDay));
                if (iterDay == day) {
                    text.setTextColor(-13985295);
                } else {
                    text.setTextColor(-10328730);
                }
            }
        }
    }

    /**
     * Click handler bound to one day tab and its 1-based day index.
     */
    static final class DayClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so the tab's listener does not keep the model reachable; once the model is
         * gone, clicks do nothing.
         */
        private WeakReference<RipperModel> modelRef;
        private int index;

        public DayClickListener(RipperModel model, int index) {
            if (PatchProxy.isSupport(new Object[]{model, new Integer(index)}, this, changeQuickRedirect, false, "30e287d9e0eb799796efa2f9f90f4d20", 6917529027641081856L, new Class[]{RipperModel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{model, new Integer(index)}, this, changeQuickRedirect, false, "30e287d9e0eb799796efa2f9f90f4d20", new Class[]{RipperModel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.modelRef = new WeakReference<>(model);
            this.index = index;
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "61cd28fb23bffd4385c6f8a45f275621", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "61cd28fb23bffd4385c6f8a45f275621", new Class[]{View.class}, Void.TYPE);
            } else if (this.modelRef != null && this.modelRef.get() != null) {
                // Posts the tab's day index as a SelectedIndexEvent under that event type's key;
                // this class neither scrolls nor highlights by itself.
                this.modelRef.get().putValue(Event.getKey(SelectedIndexEvent.class), new SelectedIndexEvent(this.index));
            }
        }
    }
}
