/*
 * Holds destination-map state in a ValueHolder, seeded at construction with a fresh
 * DestinationMapState.
 */
package com.meituan.android.travel.destinationmap.block.destinationmap;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class DestinationMapModel extends ValueHolder<DestinationMapState> {
    public DestinationMapModel() {
        setValue(new DestinationMapState());
    }
}
