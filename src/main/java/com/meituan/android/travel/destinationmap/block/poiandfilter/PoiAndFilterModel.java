/*
 * Holds the POI and filter block's state: a PoiFilterState value plus a needRefresh flag that
 * starts true.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class PoiAndFilterModel extends ValueHolder<PoiFilterState> {
    public boolean needRefresh = true;

    public PoiAndFilterModel() {
        setValue(new PoiFilterState());
    }
}
