/*
 * Event carried by the external tag click signal: the filter key and the id of the clicked node.
 */
package com.meituan.android.travel.trip.newlist.filter;

public final class FilterTagEvent {
    public String filterKey;
    public String filterId;
}
