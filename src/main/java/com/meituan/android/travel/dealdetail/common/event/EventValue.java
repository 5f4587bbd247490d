/*
 * Wraps a single mutable long in a public field, set at construction.
 */
package com.meituan.android.travel.dealdetail.common.event;

public class EventValue {

    public long value;

    public EventValue(long value) {
        this.value = value;
    }
}
