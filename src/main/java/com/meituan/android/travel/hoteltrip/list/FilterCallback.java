/*
 * Single callback that ListParamsBuilder fires after a new filter replaces its extra parameters.
 */
package com.meituan.android.travel.hoteltrip.list;

public interface FilterCallback {
    void onFilterChanged();
}
