/*
 * Records click events to the statistics channel "travel" for one destination page, keyed by cid.
 * The caller sets entrance after construction, and it is read at each write. The five static
 * factories all call the same constructor, and trackClick only forwards to track().
 */
package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Clicks of one destination page (its cid), with the entrance it was opened from.
 */
public class DestinationTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String cid;
    /**
     * Null until set; its current value goes into every later event.
     */
    public String entrance;

    public DestinationTracker(String cid) {
        this.cid = cid;
    }

    public static DestinationTracker create(String cid) {
        return new DestinationTracker(cid);
    }

    public static DestinationTracker forCid(String cid) {
        return new DestinationTracker(cid);
    }

    public static DestinationTracker forKey(String cid) {
        return new DestinationTracker(cid);
    }

    public static DestinationTracker get(String cid) {
        return new DestinationTracker(cid);
    }

    public static DestinationTracker getInstance(String cid) {
        return new DestinationTracker(cid);
    }

    /**
     * Writes a click of act on this page.
     */
    public void track(String act) {
        Statistics.getChannel("travel").writeEvent(EventName.CLICK, null, cid, entrance, act, null);
    }

    public void trackClick(String act) {
        track(act);
    }
}
