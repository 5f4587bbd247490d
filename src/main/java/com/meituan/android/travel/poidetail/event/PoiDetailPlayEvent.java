package com.meituan.android.travel.poidetail.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Key of the white-board Boolean that asks the POI detail page's video to play (false) or pause
 * (true).
 */
public class PoiDetailPlayEvent extends Event {
}
