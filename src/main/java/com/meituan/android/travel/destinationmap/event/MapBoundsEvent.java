/*
 * Event carrying the new viewport as a Rect; the constructor keeps the given reference, so later
 * edits to that Rect show through.
 */
package com.meituan.android.travel.destinationmap.event;

import android.graphics.Rect;

import com.meituan.android.ripperweaver.event.Event;

//地图视口边界改变事件
public class MapBoundsEvent extends Event {
    public Rect bounds;

    public MapBoundsEvent(Rect rect) {
        this.bounds = rect;
    }
}
