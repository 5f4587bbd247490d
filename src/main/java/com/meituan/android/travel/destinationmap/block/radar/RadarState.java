/*
 * Radar block state: whether a search is loading and its latest result.
 */
package com.meituan.android.travel.destinationmap.block.radar;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;

public final class RadarState {
    public boolean loading;

    public TravelDestinationMapSearchData searchData;
}
