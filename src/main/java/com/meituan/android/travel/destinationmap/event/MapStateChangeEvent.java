/*
 * Event reporting two independent flags, expanded and interactive, both taken from the
 * constructor, so every combination of the two can be sent.
 */
package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

//整个地图状态变化的事件，扩展，收起等
public class MapStateChangeEvent extends Event {
    public boolean expanded;
    public boolean interactive;

    public MapStateChangeEvent(boolean expanded, boolean interactive) {
        this.expanded = expanded;
        this.interactive = interactive;
    }
}
