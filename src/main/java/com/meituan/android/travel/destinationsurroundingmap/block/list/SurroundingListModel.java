package com.meituan.android.travel.destinationsurroundingmap.block.list;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;

/**
 * Holds the SurroundingMapDataHolder. It starts with data pending, so the first view update binds
 * it.
 */
public class SurroundingListModel extends ValueHolder<SurroundingMapDataHolder> {
    // New list data waits to be bound to the view
    public boolean dataPending = true;
    // The list should scroll to the highlighted item on the next update
    public boolean scrollPending = false;
}
