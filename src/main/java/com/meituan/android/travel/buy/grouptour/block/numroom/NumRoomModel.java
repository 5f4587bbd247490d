/*
 * Holds the room block's state: people per room, person count, rounding mode, computed room count,
 * room-type label and display text, a single-supplement flag, and a flag telling the view to
 * redraw.
 */
package com.meituan.android.travel.buy.grouptour.block.numroom;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class NumRoomModel extends ValueHolder {
    public int peoplePerRoom = 2;
    public boolean roundDown;
    public int roomCount;
    public boolean needsRefresh = true;
    public String roomLabel;
    public boolean hasSingleSupplement;
    public boolean hasRoomType;
    public String displayText;
    public int personCount = 1;
}
