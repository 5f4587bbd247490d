package com.meituan.android.travel.trip.list.deallist.rx;

import com.meituan.android.travel.place.PoiOrPlace;

import java.util.List;

import rx.functions.Func1;

public final class TravelHotPoiAndPlaceRetrofit$1 implements Func1<TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse, List<PoiOrPlace>> {

    /**
     * A null response gives null, and a null data field gives null as well, so subscribers must
     * accept a null list.
     */
    public final List<PoiOrPlace> call(TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiAndPlaceResponse) {
        if (hotPoiAndPlaceResponse != null) {
            return hotPoiAndPlaceResponse.data;
        }
        return null;
    }
}
