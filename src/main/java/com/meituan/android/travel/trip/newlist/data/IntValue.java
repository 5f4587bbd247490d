/*
 * Mutable holder for one int that callers can share and update.
 */
package com.meituan.android.travel.trip.newlist.data;

public class IntValue {

    public int value = 0;

    public IntValue(int value) {
        this.value = value;
    }
}
