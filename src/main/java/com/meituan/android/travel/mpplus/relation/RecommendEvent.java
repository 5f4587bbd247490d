/*
 * Empty event type whose Event.getKey value names the slot that holds recommendation results.
 */
package com.meituan.android.travel.mpplus.relation;

import com.meituan.android.ripperweaver.event.Event;

public class RecommendEvent extends Event {

}
