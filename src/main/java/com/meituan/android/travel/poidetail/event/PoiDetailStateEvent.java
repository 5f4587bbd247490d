package com.meituan.android.travel.poidetail.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Key of the page's state flag: true while a block shows a page of its own over the detail (a
 * video), so the page's stay time is not reported for that stop.
 */
public class PoiDetailStateEvent extends Event {
}
