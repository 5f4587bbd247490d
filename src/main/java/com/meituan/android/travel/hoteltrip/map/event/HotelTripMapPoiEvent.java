/*
 * Empty Event subclass; only its type tells it apart from other events.
 */
package com.meituan.android.travel.hoteltrip.map.event;

import com.meituan.android.ripperweaver.event.Event;

public class HotelTripMapPoiEvent extends Event {

}
