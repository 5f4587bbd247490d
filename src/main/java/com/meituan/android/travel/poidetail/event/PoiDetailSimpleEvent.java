/*
 * Event type that adds no fields or methods to Event.
 */
package com.meituan.android.travel.poidetail.event;

import com.meituan.android.ripperweaver.event.Event;

public class PoiDetailSimpleEvent extends Event{
}
