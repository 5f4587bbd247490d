/*
 * Event carrying a count plus a start time and an end time, stored as longs.
 */
package com.meituan.android.travel.poidetail.block.bee.model;

import com.meituan.android.ripperweaver.event.Event;

public class TimeRangeEvent extends Event {
    public int count;
    public long endTime;
    public long startTime;
}
