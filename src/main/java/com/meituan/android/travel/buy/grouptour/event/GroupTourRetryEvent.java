/*
 * Event type with an empty body, so it carries no payload.
 */
package com.meituan.android.travel.buy.grouptour.event;

import com.meituan.android.ripperweaver.event.Event;

public class GroupTourRetryEvent extends Event {
}
