/*
 * Holds ShelfView's shelf data, starting from an empty object, plus a flag the presenter sets on
 * new data and onViewReady clears.
 */
package com.meituan.android.travel.hoteltrip.newshelf.block;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;

public class ShelfModel extends ValueHolder<TravelJJNewShelfData> {
    public boolean dataPending = false;

    public ShelfModel() {
        setValue(new TravelJJNewShelfData());
    }
}
