/*
 * An Event subclass with no fields and only a no-argument constructor.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.event;

import com.meituan.android.ripperweaver.event.Event;

public class DetailBarEvent extends Event {
    public DetailBarEvent(){}
}
