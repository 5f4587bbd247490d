/*
 * Wraps one destination bean in a public, mutable field so it can serve as a destination list
 * item.
 */
package com.meituan.android.travel.homepage.block.destination;

import com.meituan.android.travel.trip.bean.Destination;

/**
 * 目的地item
 */
public final class DistrictItem {

    public Destination.DistrictListBean district;

    public DistrictItem(Destination.DistrictListBean district) {
        this.district = district;
    }
}
