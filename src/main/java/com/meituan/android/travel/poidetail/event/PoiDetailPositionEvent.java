/*
 * Event carrying an index and a count; the constructor takes the index first, then the count.
 */
package com.meituan.android.travel.poidetail.event;

import com.meituan.android.ripperweaver.event.Event;

public class PoiDetailPositionEvent extends Event {
    public int count;
    public int index;

    public PoiDetailPositionEvent(int i, int i2) {
        this.index = i;
        this.count = i2;
    }
}
