package com.meituan.android.travel.data;

/**
 * Holds a mutable int position that starts at 0, so code that receives the holder can update the
 * position in place.
 */
public class PositionHolder {
    public int position;

    public PositionHolder() {
        position = 0;
    }
}
