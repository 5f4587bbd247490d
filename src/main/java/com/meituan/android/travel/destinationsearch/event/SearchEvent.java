/*
 * Declares an empty event type with no fields or behavior.
 */
package com.meituan.android.travel.destinationsearch.event;

public class SearchEvent {
}
