/*
 * Holds the radar block's RadarState, created at construction so the value starts non-null.
 */
package com.meituan.android.travel.destinationmap.block.radar;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class RadarModel extends ValueHolder<RadarState> {
    public RadarModel() {
        setValue(new RadarState());
    }
}
