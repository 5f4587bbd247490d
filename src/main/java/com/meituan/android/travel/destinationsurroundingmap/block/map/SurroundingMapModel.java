/*
 * Value holder for the map block's data, plus two flags the presenter sets: ready when data
 * arrives, and visible from filter events.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.map;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;

public class SurroundingMapModel extends ValueHolder<SurroundingMapDataHolder> {
    public boolean ready = true;
    public Boolean visible = true;
}
