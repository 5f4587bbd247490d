/*
 * Marker type whose event key names the channel that carries the highlights list.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.highlights.event;

import com.meituan.android.ripperweaver.event.Event;

public class HighlightsEvent extends Event {
}
