package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Posted by LineupView when an enabled lineup button is clicked.
 */
public class LineupEvent extends Event {
    public boolean enabled = true;

    public LineupEvent(boolean flag) {
    }
}
