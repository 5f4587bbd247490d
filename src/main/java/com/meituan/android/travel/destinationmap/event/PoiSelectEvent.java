/*
 * Event naming the Poi that became selected; the constructor stores the given reference unchecked,
 * so null is accepted and passed on to receivers.
 */
package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;

//poi点选中事件
public class PoiSelectEvent extends Event {
    public TravelDestinationMapSearchData.Poi poi;

    public PoiSelectEvent(TravelDestinationMapSearchData.Poi poi) {
        this.poi = poi;
    }
}
