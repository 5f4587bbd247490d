/*
 * A plain holder for four boolean flags, a title and the latest destination-map search data, with
 * no behavior of its own.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;

public final class PoiFilterState {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public String title;
    public TravelDestinationMapSearchData searchData;
}
