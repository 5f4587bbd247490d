/*
 * Event naming the Poi that is no longer selected; the constructor stores the given reference
 * unchecked, so null is accepted and passed on.
 */
package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;

//poi点取消选择事件
public class PoiDeselectEvent extends Event {
    public TravelDestinationMapSearchData.Poi poi;

    public PoiDeselectEvent(TravelDestinationMapSearchData.Poi poi) {
        this.poi = poi;
    }
}
