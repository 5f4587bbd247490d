/*
 * Event with a public enabled flag; its default of true is always overwritten by the only
 * constructor's argument.
 */
package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

//地图开始搜索事件
public class MapSearchEvent extends Event {
    public boolean enabled = true;

    public MapSearchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
