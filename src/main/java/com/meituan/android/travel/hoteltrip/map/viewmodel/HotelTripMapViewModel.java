/*
 * Value holder for the map state, storing the state passed at construction as its initial value.
 */
package com.meituan.android.travel.hoteltrip.map.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class HotelTripMapViewModel extends ValueHolder<HotelTripMapState> {

    public HotelTripMapViewModel(HotelTripMapState value) {
        setValue(value);
    }
}
