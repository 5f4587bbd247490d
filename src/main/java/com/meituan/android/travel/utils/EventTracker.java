package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Clicks of one page (its cid), with the entrance the page was opened from as prefix and suffix.
 */
public class EventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String cid;
    public String prefix;
    public String suffix;

    public EventTracker(String cid) {
        this.cid = cid;
    }

    public static EventTracker get(String cid) {
        return new EventTracker(cid);
    }

    public static EventTracker getInstance(String cid) {
        return new EventTracker(cid);
    }

    public static EventTracker forPage(String cid) {
        return new EventTracker(cid);
    }

    public static EventTracker of(String cid) {
        return new EventTracker(cid);
    }

    /**
     * Writes a click of act with the label on this page.
     */
    public void track(String act, String lab) {
        Statistics.getChannel("travel").writeEvent(EventName.CLICK, null, cid,
                (prefix != null ? prefix : "") + (suffix != null ? suffix : ""), act, lab);
    }
}
