/*
 * Event carrying a start and end index; the constructor's second argument, eneIndex, becomes
 * endIndex, with no range or order check.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

public class IndexChangedEvent extends Event {
    public int startIndex;
    public int endIndex;
    public IndexChangedEvent(int startIndex, int eneIndex)
    {
        this.startIndex = startIndex;
        this.endIndex = eneIndex;
    }

}
