/*
 * Marker event type for the feed block with no fields of its own.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed.event;

import com.meituan.android.ripperweaver.event.Event;

public class FeedEvent extends Event {
}
