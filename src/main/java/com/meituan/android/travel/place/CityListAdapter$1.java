package com.meituan.android.travel.place;

/**
 * Marker type of the CityFilter constructor that CityListAdapter calls with null.
 */
final class CityListAdapter$1 {
    private CityListAdapter$1() {
    }
}
