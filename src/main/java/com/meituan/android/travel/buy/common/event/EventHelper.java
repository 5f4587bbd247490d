/*
 * Declares no members, so only the implicit no-argument constructor exists.
 */
package com.meituan.android.travel.buy.common.event;

public class EventHelper {
}
